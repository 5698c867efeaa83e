package ed

import id.i_2

/**
 * Thread-unsafe not-null property that throws on get attempt before initialization
 */
public class b_2 : c_2 {
    @JvmField
    public var a: Any? = null

    public override fun a(o: Any?, property: i_2, value: Any) {
        this.a = value
    }

    public override fun b(o: Any?, property: i_2): Any {
        // Throws until a value is stored; a() accepts only non-null values.
        return a ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    /**
     * Does not throw before initialization, unlike b().
     */
    override fun toString() = "NotNullProperty(${if (a != null) "value=$a" else "value not initialized yet"})"
}
