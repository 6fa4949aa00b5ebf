/*
 * Offers fragments the same text, alert, validation and loading-dialog helpers as the activity
 * base. It adds validators that report through a TextInputLayout instead of the field itself. Here
 * the loading dialog is built from a context the caller passes in, and the dialog field persists
 * until dismissCustomProgress clears it.
 */
package com.drasalio.bethlehem.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Patterns
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.drasalio.bethlehem.R
import com.tapadoo.alerter.Alerter

open class BaseFragment : Fragment() {

    /**
     * Kept across calls so repeated showCustomProgress calls reuse one dialog. It is null once
     * dismissed.
     */
    private var dialog: Dialog? = null

    fun getText(editText: EditText): String {
        return editText.text.toString().trim()
    }

    fun getText(editText: TextView): String {
        return editText.text.toString().trim()
    }

    fun showAlert(activity: Activity, text: String, color: Int) {
        Alerter.create(activity)
            .setTitle(activity.getString(R.string.app_name))
            .setText(text).setBackgroundColorRes(color)
            .enableSwipeToDismiss()
            .setDuration(2000)
            .hideIcon()
            .show()
    }

    /**
     * context is read only when the dialog is created. Later calls before dismissal re-show the
     * same dialog with its first cancelable flag.
     */
    fun showCustomProgress(context: Context, setCancelable: Boolean) {
        if (dialog == null) {
            dialog =
                Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
            dialog!!.setContentView(R.layout.include_loading_screen)
            dialog!!.setCancelable(setCancelable)
            dialog!!.show()
        } else {
            dialog!!.show()
        }
    }

    fun dismissCustomProgress() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Error display is switched on before the message is set and switched off on success, which
     * hides any earlier message on the layout.
     */
    fun isNotEmpty(editText: TextInputEditText, textInputLayout: TextInputLayout): Boolean {
        if (editText.text.toString().isBlank()) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = getString(R.string.empty_field)
            return false
        }
        textInputLayout.isErrorEnabled = false
        return true
    }

    fun isNotEmpty(editText: AutoCompleteTextView, textInputLayout: TextInputLayout): Boolean {
        if (editText.text.toString().isBlank()) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = getString(R.string.empty_field)
            return false
        }
        textInputLayout.isErrorEnabled = false
        return true
    }

    /**
     * The untrimmed text must match the email pattern in full. Unlike isNotEmpty, this sets the
     * message before enabling error display.
     */
    fun isValidEmail(editText: TextInputEditText, textInputLayout: TextInputLayout): Boolean {
        if (Patterns.EMAIL_ADDRESS.matcher(editText.text.toString()).matches()) {
            textInputLayout.isErrorEnabled = false
            return true
        } else {
            textInputLayout.error = (getString(R.string.invalid_email))
            textInputLayout.isErrorEnabled = true
            return false
        }
    }


    fun isNotEmpty(editText: EditText): Boolean {
        if (editText.text.toString().isBlank()) {
            editText.error = getString(R.string.empty_field)
            return false
        }
        editText.error = null
        return true
    }

    /**
     * Checks isEmpty, not isBlank, so whitespace-only text passes. EditText arguments resolve to
     * the overload above instead.
     */
    fun isNotEmpty(editText: TextView): Boolean {
        if (editText.text.toString().isEmpty()) {
            editText.error = getString(R.string.empty_field)
            return false
        }
        editText.error = null
        return true
    }
}
