/*
 * Builds a form drop-down field at run time: a title, a spinner of options, a thin separator line
 * and an error text, stacked vertically. The seven-argument constructor stores the settings and
 * then calls buildLayout, which creates the child views and an internal ErrorListener. getValue,
 * isEmptyRequired and setError read those views, so they need buildLayout to have run first.
 * Selecting an item clears any error through setError. The listener then switches the title and
 * separator between the normal and error colours.
 */
package tv.cybedex.tucano.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import app.toPx
import app.visibleOrGone
import form.FormField
import tv.clap.nc.R

class BeemixDropListInputLayout : LinearLayout, FormField {
    /**
     * Constructor used for inflation. It does not call buildLayout, so the lateinit views stay
     * unset until buildLayout is called.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Property initializers have already run through this(context), so these assignments override
     * the defaults. They must come before buildLayout, which reads them. An optional field gets an
     * empty entry at index 0, so a list [A, B] becomes ["", A, B] and the user can leave it unset.
     */
    constructor(context: Context?, id : String, name: String , mandatory : Boolean  , defaultValue : String, list : List<String> ,   show : Boolean) : this(context) {
        fieldKey = id
        this.mandatory = mandatory
        this.defaultValue = defaultValue
        this.label =  name
        this.visible = show
        if(mandatory) {
            options = list
        }else{
            val mlist = arrayListOf("")
            mlist.addAll(list)
            options = mlist
        }
        buildLayout()
    }

    private var label: String = ""
    private var defaultValue: String = ""
    private var options : List<String> = emptyList()
    private var visible: Boolean = false
    private var placeholder: String = ""
    private var fieldKey: String = ""
    private  var mandatory: Boolean = false
    /**
     * Assigned only in buildLayout, so setError throws UninitializedPropertyAccessException if it
     * is called before that.
     */
    private lateinit var errorListener: ErrorListener

    interface ErrorListener {
        fun onError(error: String)
    }

    private lateinit var titleField: AppCompatTextView
    private lateinit var spinnerField: AppCompatSpinner
    private lateinit var separator: View
    private lateinit var errorField: AppCompatTextView

    /**
     * Example: a label "Phone" that is not mandatory gives "Phone (" + the optional text + ")". A
     * mandatory field or an empty label is returned unchanged.
     */
    fun getDisplayLabel() : String{
        return if (mandatory || label.isEmpty())
            label
        else
            label + " (" + context.resources.getString(R.string.subscription_form_optional) + ")"
    }

    fun buildLayout() {
        orientation = VERTICAL

        // With fieldKey "city" the container tag is "city_container". The spinner below is tagged
        // with the plain key.
        tag = getContainerTag()

        titleField = AppCompatTextView(ContextThemeWrapper(context, R.style.SubscriptionFormFieldTitleStyle))
        titleField.visibleOrGone(visible)
        titleField.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleField.text = getDisplayLabel()
        addView(titleField)

        spinnerField = AppCompatSpinner(context)
        spinnerField.visibleOrGone(visible)
        spinnerField.tag =  fieldKey
        spinnerField.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        spinnerField.adapter = ArrayAdapter(spinnerField.context, android.R.layout.simple_list_item_1,options )

        // For an optional field with no default, position 0 is the empty entry added in the
        // constructor, so no real option is preselected.
        if(defaultValue.isNotEmpty()){
            spinnerField.setSelection(options.indexOf(defaultValue))
        }else{
            spinnerField.setSelection(0)
        }


        // Any new selection clears the error text and restores the normal colours through
        // setError("").
        spinnerField.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                    setError("")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                setError("")
            }

        }



        addView(spinnerField)

        separator = View(context)
        separator.visibleOrGone(visible)
        // The separator is a fixed 4-pixel line with 4.toPx() side margins. Its colour turns to
        // the error colour while an error is shown.
        val separatorLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 4)
        separatorLayoutParams.setMargins(
            4.toPx(), 0, 4.toPx(), 0
        )
        separator.layoutParams = separatorLayoutParams
        separator.setBackgroundColor(separator.context.resources.getColor(R.color.primary_3_color))
        addView(separator)

        errorField = AppCompatTextView(ContextThemeWrapper(context, R.style.SubscriptionFormFieldErrorStyle))
        errorField.visibleOrGone(visible)
        val errorLayoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        errorLayoutParam.setMargins(
            4.toPx(), 0, 4.toPx(), 0
        )
        errorField.layoutParams = errorLayoutParam
        errorField.tag = getErrorTag()
        errorField.visibility = GONE
        addView(errorField)

        // This listener is the only code that switches colours. It bases both visibility and
        // colour on whether the text is empty, so setError("") returns the field to its normal
        // look.
        errorListener = object : ErrorListener {
            override fun onError(error: String) {
                errorField.visibility = if(error.isNotEmpty()) VISIBLE else GONE
                val color = if(error.isNotEmpty()) titleField.context.resources.getColor(R.color.error_1) else titleField.context.resources.getColor(R.color.primary_3_color)
                titleField.setTextColor(color)
                separator.setBackgroundColor(color)
            }
        }
    }

    private fun getContainerTag() : String{
        return fieldKey  + "_" + "container"
    }

    private fun getErrorTag() : String{
        return fieldKey  + "_" + "container"
    }

    /**
     * Lower-cased, so key "City" gives id "city", while the tags keep "City".
     */
    override fun getFieldId(): String {
        return fieldKey.lowercase()
    }

    /**
     * Returns the shown option text. A spinner with no selected item yields "".
     */
    override fun getValue(): String {
        val word = spinnerField.selectedItem
        return word?.toString() ?: ""
    }

    /**
     * Optional fields never count as missing. A mandatory field counts as missing when nothing is
     * selected or the selected text is empty, for example when its options list was empty.
     */
    override fun isEmptyRequired(): Boolean {
        return if (mandatory) {
            spinnerField?.selectedItem?.toString().isNullOrEmpty()
        } else false
    }

    /**
     * The listener runs after visibleOrGone, so its VISIBLE or GONE choice, based on whether the
     * error is empty, is the one that stays on errorField.
     */
    fun setError(error: String) {
        errorField.text = error
        errorField.visibleOrGone(visible)
        errorListener.onError(errorField.text.toString())
    }


    /**
     * Collects the field settings and builds a laid-out field with 8.toPx() margins on every side.
     * equals and hashCode compare all seven settings.
     */
    class Builder(
        private var context: Context? = null,
        private var fieldKey: String = "",
        private var title: String = "",
        private var mandatory: Boolean = false,
        private var defaultValue: String = "",
        private var options : List<String> = emptyList(),
        private var visible: Boolean = false
    ) {
        fun setContext(context: Context?) = apply { this.context = context }
        fun setFieldKey(id : String ) = apply { this.fieldKey = id }
        fun setTitle(name : String ) = apply { this.title = name }
        fun setMandatory(d1 : Boolean ) = apply { this.mandatory = d1 }
        fun setDefaultValue(defaultValue : String) = apply { this.defaultValue = defaultValue }
        fun setOptions(list : List<String>) = apply { this.options = list  }
        fun setVisible(g : Boolean) = apply { this.visible = g }


        /**
         * The settings go through the seven-argument constructor, so the child views are fully
         * built before the outer layout params are applied.
         */
        fun build() : BeemixDropListInputLayout {
            val layout = BeemixDropListInputLayout(
                context,  fieldKey ,title,
                mandatory, defaultValue, options ,visible)
            val spaceLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
            spaceLayoutParams.setMargins(8.toPx(), 8.toPx(), 8.toPx(), 8.toPx())
            layout.layoutParams = spaceLayoutParams

            return layout
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (context != other.context) return false
            if (fieldKey != other.fieldKey) return false
            if (title != other.title) return false
            if (mandatory != other.mandatory) return false
            if (defaultValue != other.defaultValue) return false
            if (options != other.options) return false
            if (visible != other.visible) return false

            return true
        }

        /**
         * Booleans add 1 or 0 and a null context adds 0, so builders that are equal by equals
         * always get the same hash code.
         */
        override fun hashCode(): Int {
            var result = context?.hashCode() ?: 0
            result = 31 * result + fieldKey.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (if (mandatory) 1 else 0)
            result = 31 * result + defaultValue.hashCode()
            result = 31 * result + options.hashCode()
            result = 31 * result + (if (visible) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Builder(context=$context, id=$fieldKey, name=$title, mandatory=$mandatory, defaultValue=$defaultValue, list=$options, show=$visible)"
        }


    }


}
