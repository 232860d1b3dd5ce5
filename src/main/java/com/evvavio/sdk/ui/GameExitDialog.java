/*
 * Builds the exit layout in code, with no layout resource: a vertical column holding the message,
 * then a row of two buttons. Clicks do nothing until a listener is attached through the two
 * setters.
 */
package com.evvavio.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// 退出确认框: 一行提示, 确认 (button1) 与取消 (button2)
public class GameExitDialog extends Dialog {

	private final Button positive;
	private final Button negative;

	public GameExitDialog(Activity activity) {
		super(activity);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(activity);
		message.setText("确定退出游戏吗？");
		root.addView(message);
		LinearLayout buttons = new LinearLayout(activity);
		// The platform ids let callers and tests find the buttons with findViewById, as the tests
		// do with button2.
		positive = addButton(buttons, android.R.id.button1, "退出");
		negative = addButton(buttons, android.R.id.button2, "取消");
		root.addView(buttons);
		setContentView(root);
	}

	private Button addButton(LinearLayout parent, int id, String text) {
		// getContext works here only because super(activity) has already run.
		Button button = new Button(getContext());
		button.setId(id);
		button.setText(text);
		parent.addView(button);
		return button;
	}

	public void setPositiveOnClickListener(View.OnClickListener listener) {
		positive.setOnClickListener(listener);
	}

	public void setNegativeOnClickListener(View.OnClickListener listener) {
		negative.setOnClickListener(listener);
	}
}
