/*
 * Gives activities shared helpers: trimmed text reads, field validators, an Alerter banner and one
 * reusable full-screen loading dialog. Each validator sets or clears the field's own error and
 * returns true only on valid input, so callers can chain them. showCustomProgress and
 * dismissCustomProgress share the dialog field.
 */
package com.drasalio.bethlehem.helpers

import android.app.Activity
import android.app.Dialog
import android.util.Patterns
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.drasalio.bethlehem.R
import com.tapadoo.alerter.Alerter

open class BaseActivity : AppCompatActivity() {

    /**
     * Null while no loading dialog exists. showCustomProgress sets it and dismissCustomProgress
     * clears it, so the next show builds a fresh dialog.
     */
    private var dialog: Dialog? = null

    fun getText(editText: EditText): String {
        return editText.text.toString().trim()
    }

    fun getText(editText: TextInputEditText): String {
        return editText.text.toString().trim()
    }

    fun getText(editText: TextView): String {
        return editText.text.toString().trim()
    }

    /**
     * The banner lasts 2000 ms and is titled with the app name. color is a color resource id, not
     * a color value.
     */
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
     * The cancelable flag is applied only when the dialog is first built. Calling again before
     * dismissal just re-shows the same dialog with its earlier setting.
     */
    fun showCustomProgress(setCancelable: Boolean) {
        if (dialog == null) {
            dialog =
                Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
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

    fun isNotEmpty(editText: EditText): Boolean {
        if (editText.text.toString().isBlank()) {
            editText.error = getString(R.string.empty_field)
            return false
        }
        editText.error = null
        return true
    }

    /**
     * Uses isEmpty rather than isBlank, so a text of "  " passes here but fails the EditText
     * overload, which an EditText argument selects as the more specific type.
     */
    fun isNotEmpty(editText: TextView): Boolean {
        if (editText.text.toString().isEmpty()) {
            editText.error = getString(R.string.empty_field)
            return false
        }
        editText.error = null
        return true
    }

    fun isValidEmail(editText: EditText): Boolean {
        if (Patterns.EMAIL_ADDRESS.matcher(editText.text.toString()).matches()) {
            editText.error = null
            return true
        } else {
            editText.error = getString(R.string.invalid_email)
            return false
        }
    }

    fun isPasswordMatch(pass: EditText, re_pass: EditText): Boolean {
        if (pass.text.toString().trim() == re_pass.text.toString().trim()) {
            pass.error = null
            re_pass.error = null
            return true
        } else {
            pass.error = getString(R.string.password_not_match)
            re_pass.error = getString(R.string.password_not_match)
            return false
        }

    }

    /**
     * Returns false when the box is unchecked, after showing errorMessage (a string resource id)
     * in a warning-colored banner.
     */
    fun isNotChecked(activity: Activity, checkBox: CheckBox, errorMessage: Int): Boolean {
        if (!checkBox.isChecked) {
            showAlert(activity, getString(errorMessage), R.color.warningColor)
            return false
        }
        return true
    }

}
