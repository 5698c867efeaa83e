package co.belnetra.platform;

/**
 * Information for a profile associated to a user account.
 */
public final class Profile {
    /*package*/ final String name;

    /*package*/ final String color;

    /*package*/ final String uid;

    /*package*/ final int viewsLast5Days;

    /*package*/ final int viewsAllTime;

    /*package*/ final int likesLast5Days;

    /*package*/ final int likesAllTime;

    /*package*/ final int availableContent;

    /*package*/ final int newContent;

    /*package*/ final java.util.ArrayList<String> viewed;

    /*package*/ final java.util.ArrayList<String> liked;

    /**
     * List arguments are stored as given, not copied. Later changes by the caller show through the
     * getters.
     */
    public Profile(String name,
                   String color,
                   String uid,
                   int viewsLast5Days,
                   int viewsAllTime,
                   int likesLast5Days,
                   int likesAllTime,
                   int availableContent,
                   int newContent,
                   java.util.ArrayList<String> viewed,
                   java.util.ArrayList<String> liked) {
        this.name = name;
        this.color = color;
        this.uid = uid;
        this.viewsLast5Days = viewsLast5Days;
        this.viewsAllTime = viewsAllTime;
        this.likesLast5Days = likesLast5Days;
        this.likesAllTime = likesAllTime;
        this.availableContent = availableContent;
        this.newContent = newContent;
        this.viewed = viewed;
        this.liked = liked;
    }

    /**
     * Number of contents available for this profile.
     */
    public int getAvailableContent() {
        return availableContent;
    }

    /**
     * Associated color.
     */
    public String getColor() {
        return color;
    }

    /**
     * List of uid for contents liked.
     */
    public java.util.ArrayList<String> getLiked() {
        return liked;
    }

    /**
     * Number of likes for this profile of all time.
     */
    public int getLikesAllTime() {
        return likesAllTime;
    }

    /**
     * Number of likes for this profile during the last five days.
     */
    public int getLikesLast5Days() {
        return likesLast5Days;
    }

    /**
     * Display name of the profile.
     */
    public String getName() {
        return name;
    }

    /**
     * Number of new contents.
     */
    public int getNewContent() {
        return newContent;
    }

    /**
     * Unique identifier for the profiles.
     */
    public String getUid() {
        return uid;
    }

    /**
     * List of uid for contents viewed.
     */
    public java.util.ArrayList<String> getViewed() {
        return viewed;
    }

    /**
     * Number of views for this profile of all time.
     */
    public int getViewsAllTime() {
        return viewsAllTime;
    }

    /**
     * Number of views for this profile during the last five days.
     */
    public int getViewsLast5Days() {
        return viewsLast5Days;
    }

    @Override
    public String toString() {
        return "Profile{"
                + "name=" + name + ","
                + "color=" + color + ","
                + "uid=" + uid + ","
                + "viewsLast5Days=" + viewsLast5Days + ","
                + "viewsAllTime=" + viewsAllTime + ","
                + "likesLast5Days=" + likesLast5Days + ","
                + "likesAllTime=" + likesAllTime + ","
                + "availableContent=" + availableContent + ","
                + "newContent=" + newContent + ","
                + "viewed=" + viewed + ","
                + "liked=" + liked
                + "}";
    }
}
