// Stand-in for WheelPicker's NumberPicker: a dialog with cancel and submit buttons over the
// platform's NumberPicker, showing the numbers of a range with a label.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker {
    private final Dialog dialog;
    private final android.widget.NumberPicker wheel;
    private final TextView labelView;
    private final TextView cancelButton;
    private final TextView submitButton;
    private final List<Integer> numbers = new ArrayList<>();
    private boolean cycleDisable;

    public NumberPicker(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(activity);
        cancelButton = button(activity, android.R.string.cancel, Gravity.START);
        submitButton = button(activity, android.R.string.ok, Gravity.END);
        cancelButton.setOnClickListener(v -> dismiss());
        submitButton.setOnClickListener(v -> dismiss());
        bar.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER);
        wheel = new android.widget.NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        labelView = new TextView(activity);
        body.addView(wheel);
        body.addView(labelView);
        root.addView(body);
        dialog.setContentView(root);
    }

    /**
     * Width of the number column, in dp.
     */
    public void setItemWidth(int itemWidth) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemWidth,
                wheel.getResources().getDisplayMetrics());
        wheel.setLayoutParams(new LinearLayout.LayoutParams(px, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * True stops the wheel from running on from the last number to the first.
     */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * The platform wheel always shows one number above and below the chosen one, so the number
     * of rows around it is not set.
     */
    public void setOffset(int offset) {
    }

    /**
     * The numbers from start to end, step apart, e.g. (0, 10, 5) gives 0, 5, 10.
     */
    public void setRange(int start, int end, int step) {
        numbers.clear();
        for (int number = start; number <= end; number += step) {
            numbers.add(number);
        }
        String[] shown = new String[numbers.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(numbers.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(0);
        // A new range resets the wheel's wrapping.
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /**
     * Chooses the number of the range closest to the given one.
     */
    public void setSelectedItem(double item) {
        int closest = 0;
        for (int i = 1; i < numbers.size(); i++) {
            if (Math.abs(numbers.get(i) - item) < Math.abs(numbers.get(closest) - item)) {
                closest = i;
            }
        }
        wheel.setValue(closest);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public Number getSelectedItem() {
        return numbers.get(wheel.getValue());
    }

    private static TextView button(Activity activity, int text, int gravity) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
