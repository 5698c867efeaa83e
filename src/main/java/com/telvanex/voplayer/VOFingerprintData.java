/*
 * Holds a ByteBuffer with a separately supplied byte count, plus width, height and top and left
 * percentage values that are read through getters. setBuffer always stores the buffer and its size
 * together.
 */
package com.telvanex.voplayer;

import java.nio.ByteBuffer;

//-----------------------------------------------------------------
//	Class		: VOFingerprintData
//-----------------------------------------------------------------
class VOFingerprintData
{
	private static final String TAG = "VOFingerprintData";
	
	private ByteBuffer      mBuffer              = null;
	private int             mBufferSize          = 0;
	private int             mWidth               = 0;
	private int             mHeight              = 0;
	private int             mTopPercent          = 0;
	private int             mLeftPercent         = 0;

	public VOFingerprintData()
	{
	}

	//---------------------------------------------------------
	//	Methods
	//---------------------------------------------------------
	public final void setBuffer(ByteBuffer byteBuffer, int bufferSize)
	{
		// Only the reference is stored, so later writes to the caller's buffer show through
		// getBuffer. The given size is not checked against the buffer's capacity.
		this.mBuffer = byteBuffer;
		this.mBufferSize = bufferSize;
	}

	public final ByteBuffer getBuffer()
	{
		return this.mBuffer;
	}

	public final int getWidth()
	{
		return this.mWidth;
	}

	public final int getHeight()
	{
		return this.mHeight;
	}

	public final int getTopPercent()
	{
		return this.mTopPercent;
	}

	public final int getLeftPercent()
	{
		return this.mLeftPercent;
	}
}
