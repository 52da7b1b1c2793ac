package it.ixretro.android.view.speedometer.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * In-house widget the tree lacks (written from its caller, the card payment screen): a dialog
 * that picks a card's expiry month and year. The current text ("MM/YY") preselects both; OK
 * tells the listener the two-digit month and year.
 */
public class ExpirationDateDialog extends Dialog {

    /** Told the chosen month ("01".."12") and two-digit year. */
    public interface ExpirationDateDialogListener {
        void onSelectExpireDate(String month, String year);
    }

    /** Years offered from the current one on. */
    private static final int YEARS = 15;

    private final String initialText;
    private ExpirationDateDialogListener listener;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public ExpirationDateDialog(Context context, String initialText) {
        super(context);
        this.initialText = initialText == null ? "" : initialText;
    }

    public static ExpirationDateDialog create(Context context, String initialText) {
        return new ExpirationDateDialog(context, initialText);
    }

    public void setExpirationDateDialogListener(ExpirationDateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) % 100;

        monthPicker = new NumberPicker(getContext());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        yearPicker = new NumberPicker(getContext());
        yearPicker.setMinValue(firstYear);
        yearPicker.setMaxValue(firstYear + YEARS);

        String[] parts = initialText.split("/");
        if (parts.length == 2) {
            try {
                int month = Integer.parseInt(parts[0].trim());
                int year = Integer.parseInt(parts[1].trim());
                if (month >= 1 && month <= 12) monthPicker.setValue(month);
                if (year >= firstYear && year <= firstYear + YEARS) yearPicker.setValue(year);
            } catch (NumberFormatException ignored) {
                // text that is not MM/YY leaves the pickers at their first values
            }
        }

        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);

        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> confirm());

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pickers);
        root.addView(ok);
        setContentView(root);
    }

    /** Sends the picked month and year to the listener and closes. */
    public void confirm() {
        if (listener != null) {
            listener.onSelectExpireDate(String.format(Locale.ROOT, "%02d", monthPicker.getValue()),
                    String.format(Locale.ROOT, "%02d", yearPicker.getValue()));
        }
        dismiss();
    }

    public NumberPicker getMonthPicker() {
        return monthPicker;
    }

    public NumberPicker getYearPicker() {
        return yearPicker;
    }
}
