/*
 * Non-cancelable agreement prompt whose two buttons report true or false to a single listener.
 */
package com.quabelio.qckj.widget

import android.app.AlertDialog
import android.content.Context
import com.quabelio.qckj.R

class AgreementDialog(context: Context) : AlertDialog(context) {
    private var listener: (Boolean) -> Unit = {}

    /**
     * Call this before show. The buttons read listener at click time, so setOnAgreeListener works
     * before or after builder.
     */
    fun builder() = apply {
        setMessage(context.getString(R.string.agreement))
        setCancelable(false)
        setButton(BUTTON_POSITIVE, context.getString(R.string.agree)) { _, _ -> listener(true) }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.disagree)) { _, _ -> listener(false) }
    }

    fun setOnAgreeListener(listener: (Boolean) -> Unit) { this.listener = listener }
}
