/*
 * Wraps an AlertDialog.Builder and an EditText made on the same context. Each setter returns this,
 * so calls chain, and show() builds the dialog and shows it. The text field appears only if
 * input() runs before show(). Button listeners receive the wrapper rather than the
 * DialogInterface, so a handler reads what was typed through getInputFieldText().
 */
package com.fenvarix.aptennailbar.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

// A chained AlertDialog with one EditText; each button hands the dialog to its listener.
public class CustomDialog {
	public interface OnPositiveButtonClick {
		void positiveButtonClick(CustomDialog dialog);
	}

	public interface OnNegativeButtonClick {
		void negativeButtonClick(CustomDialog dialog);
	}

	AlertDialog.Builder builder;
	EditText inputField;

	public CustomDialog(Context context) {
		builder = new AlertDialog.Builder(context);
		inputField = new EditText(context);
	}

	public CustomDialog title(String title) {
		builder.setTitle(title);
		return this;
	}

	public CustomDialog message(String message) {
		builder.setMessage(message);
		return this;
	}

	public CustomDialog input(String hint) {
		inputField.setHint(hint);
		builder.setView(inputField);
		return this;
	}

	public CustomDialog positiveButton(String text, final OnPositiveButtonClick listener) {
		builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// CustomDialog.this is the wrapper whose field holds the typed text. The dialog
				// argument is the built AlertDialog, which does not hold that text.
				listener.positiveButtonClick(CustomDialog.this);
			}
		});
		return this;
	}

	public CustomDialog negativeButton(String text, final OnNegativeButtonClick listener) {
		builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.negativeButtonClick(CustomDialog.this);
			}
		});
		return this;
	}

	public void show() {
		builder.show();
	}

	/**
	 * Reads the field's live text, so it returns whatever is typed at the moment of the call.
	 */
	public String getInputFieldText() {
		return inputField.getText().toString();
	}
}
