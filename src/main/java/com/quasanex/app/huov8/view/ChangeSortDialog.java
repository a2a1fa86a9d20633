/*
 * Builds its dialog in code. newInstance stores the current sort type in the arguments, and
 * onCreateDialog reads it back and adds one centred row per SORT_NAMES entry, colouring the
 * current one orange. Tapping a row reports its index and label to the listener, if set, and then
 * dismisses.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Picks the order of the listings: 0 newest (add_time), 1 price high to low, 2 price low to high.
 * The current type is shown highlighted.
 */
public class ChangeSortDialog extends DialogFragment {
    /**
     * A row's index in this array is the sort type passed to newInstance and reported back, so the
     * order must match the types listeners expect.
     */
    private static final String[] SORT_NAMES = {"最新上架", "价格从高到低", "价格从低到高"};
    private IChangeSortListener listener;

    public static ChangeSortDialog newInstance(int sortType) {
        Bundle args = new Bundle();
        args.putInt("sortType", sortType);
        ChangeSortDialog dialog = new ChangeSortDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(IChangeSortListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A type outside 0 to 2 leaves every row in the default colour, since no index matches.
        int current = getArguments().getInt("sortType");
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_bg_style);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.white));
        // 14dp in pixels, e.g. 42px at density 3.0; the horizontal padding is three times this,
        // 126px.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < SORT_NAMES.length; i++) {
            // Copied to a final local so each click listener keeps its own row index rather than
            // the shared loop variable.
            final int type = i;
            TextView item = new TextView(getActivity());
            item.setText(SORT_NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(padding * 3, padding, padding * 3, padding);
            item.setTextColor(getResources().getColor(i == current ? R.color.orange : R.color.text_black));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap only closes the dialog.
                    if (listener != null) {
                        listener.onSortChanged(type, SORT_NAMES[type]);
                    }
                    dismiss();
                }
            });
            root.addView(item);
        }
        dialog.setContentView(root);
        return dialog;
    }

    public interface IChangeSortListener {
        void onSortChanged(int type, String sortName);
    }
}
