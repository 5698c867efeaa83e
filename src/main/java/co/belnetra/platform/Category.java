/*
 * Holds a content category's name, path, description and parent path, with getters and a toString
 * that lists all four values.
 */
package co.belnetra.platform;

@SuppressWarnings({"RedundantIfStatement", "unused", "WeakerAccess"})
public final class Category {
    // Fields are final but package-private, so code in the same package can read them directly as
    // well as through the getters.
    final String name;
    final String path;
    final String desc;
    final String parentPath;

    public Category(
            String name,
            String path,
            String desc,
            String parentPath
    ) {
        this.name = name;
        this.path = path;
        this.desc = desc;
        this.parentPath = parentPath;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getParentPath() {
        return parentPath;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, because string concatenation converts it.
        return "Category{" +
                "name=" + name +
                ",path=" + path +
                ",desc=" + desc +
                ",parentPath=" + parentPath +
                "}";
    }
}
