/*
 * Builds and shows a branch-choice dialog as soon as it is constructed: a NumberPicker lists
 * branch names, the Book button passes the chosen ListBranch to OnItemPickerListener and dismisses
 * the dialog, and the close frame dismisses it without a callback.
 */
package com.valrovan.asapcar.shortterm.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.model.ResBranchList;

import java.util.ArrayList;

public class PickerBranchList {

    public PickerBranchList(Context context, ArrayList<ResBranchList.ListBranch> listBranch,OnItemPickerListener listener) {
        // The first entry is skipped; picker index i maps to listBranch[i + 1]
        ArrayList<String> listBranchString = new ArrayList<>();
        for (int i = 1; i < listBranch.size(); i++) {
            listBranchString.add(listBranch.get(i).getBranch());
        }


        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_branch_list, true)
                .build();
        View view = dialog.getCustomView();
        view.setPadding(0, 0, 0, 0);
        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.npListBranch);
        TextView btnBook = (TextView) view.findViewById(R.id.btnBook);
        btnBook.setOnClickListener(v -> {
            // Adds 1 back to undo the skipped first entry: with branches A, B, C, D the picker
            // shows B, C, D as values 0 to 2, and value 2 returns D.
            listener.onItemClick(listBranch.get(picker.getValue()+1));
            dialog.dismiss();
        });


        String[] strings = listBranchString.toArray(new String[0]);
        // Keeps focus off the picker's inner text field, so the wheel scrolls instead of opening a
        // keyboard for typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(true);
        picker.setMinValue(0);
        // Needs at least two branches; with fewer, the maximum becomes -1 and NumberPicker throws
        // IllegalArgumentException.
        picker.setMaxValue(strings.length - 1);
        picker.setDisplayedValues(strings);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

            }
        });

        LinearLayout frameClose = (LinearLayout) view.findViewById(R.id.frameClose);
        frameClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public interface OnItemPickerListener {
        void onItemClick(ResBranchList.ListBranch data);
    }
}
