package com.telvanex.voplayer;

import com.telvanex.common.VOLibraryLoader;

class VOMemoryManager {
    
    public static boolean libraryLoaded;

    static {
        // Loaded once when the class is first used; the native methods are only usable when this
        // is true.
        libraryLoaded = VOLibraryLoader.loadLibraries();
    }

    // Start memory manager
    private static final native void     native_start(String logFilepath);
    // Clean up memory manager
    private static final native void     native_cleanup();
    // Dump currently allocated memory blocks
    private static final native void     native_dump();
    // Get the current total allocated memory
    private static final native int     native_getCurrentAlloc();

    
}
