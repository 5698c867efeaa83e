package ed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Thread-unsafe not-null property that throws on get attempt before initialization
 */
public class b_2 : ReadWriteProperty<Any?, Any> {
    @JvmField
    public var a: Any? = null

    public override fun setValue(o: Any?, property: KProperty<*>, value: Any) {
        this.a = value
    }

    public override fun getValue(o: Any?, property: KProperty<*>): Any {
        // Throws until a value is stored; setValue() accepts only non-null values.
        return a ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    /**
     * Does not throw before initialization, unlike getValue().
     */
    override fun toString() = "NotNullProperty(${if (a != null) "value=$a" else "value not initialized yet"})"
}
