/*
 * Turns the bundled subscription_form.json asset into form fields sorted by their order value.
 * loadSubscriptionForm reads the asset text, and parseSubscriptionForm deserializes it with Gson,
 * converts each field and sorts them.
 */
package app.helpers

import android.content.Context
import com.google.gson.Gson
import logging.Logger
import java.io.IOException
import tv.cybedex.tucano.common.model.user.BeemixFormField
import tv.cybedex.tucano.common.model.user.SubscriptionForm

abstract class SubscriptionForms {
    companion object {
        fun parseSubscriptionForm(string: String?): List<BeemixFormField> {
            // If the asset could not be read, Gson receives null and returns null, so reading
            // .fields then throws.
            return Gson().fromJson(string, SubscriptionForm::class.java).fields
                .map { BeemixFormField.fromSubscriptionFormField(it) }
                .sortedWith { o1: BeemixFormField, o2: BeemixFormField ->
                    compareByOrder(o1, o2)
                }
        }

        private fun readAssetText(context: Context?, fileName: String): String? {
            try {
                context?.assets?.open(fileName).use { stream ->
                    val buffer = if (stream != null) ByteArray(stream.available()) else null
                    stream?.read(buffer)
                    return ByteDecoder().decode(buffer)
                }
            } catch (e: IOException) {
                Logger.log.d(e)
                return null
            }
        }

        fun loadSubscriptionForm(context: Context?): List<BeemixFormField> {
            return parseSubscriptionForm(readAssetText(context, "subscription_form.json"))
        }

        private fun compareByOrder(o1: BeemixFormField, o2: BeemixFormField): Int {
            // sortedWith is stable, so fields with equal order keep the order they have in the
            // file.
            return o1.order.compareTo(o2.order)
        }
    }
}
