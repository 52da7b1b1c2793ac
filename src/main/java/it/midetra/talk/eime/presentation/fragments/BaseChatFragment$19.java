/*
 * Builds and shows the attachment picker dialog on the fragment, storing it in mDialogAttachment.
 * The dialog is anchored at the bottom, full width, with a transparent window background. It is
 * filled with rows of attachment options, one inflated item per AttachModel, each weighted equally
 * in its row. Each item carries its AttachModel as a tag and uses the fragment as its click
 * listener, so the fragment's onClick decides what a tap does.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.presentation.helpers.AttachModel;

import java.util.List;

class BaseChatFragment$19 implements Runnable {
    public final BaseChatFragment chatFragment;
    public final boolean canceledOnTouchOutside;
    public final DialogInterface.OnCancelListener onCancelListener;
    public final int background;
    public final List attachModels;
    public final int iconColor;
    public final int textColor;
    public final int topLineViewColor;

    /**
     * The three color arguments are color resource ids, resolved later through
     * ContextCompat.getColor, and background is a drawable resource id. Note that topLineViewColor
     * comes before background in the parameter order.
     */
    public BaseChatFragment$19(BaseChatFragment chatFragment, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener onCancelListener, int topLineViewColor, int background, List attachModels, int iconColor, int textColor) {
        this.chatFragment = chatFragment;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.onCancelListener = onCancelListener;
        this.topLineViewColor = topLineViewColor;
        this.background = background;
        this.attachModels = attachModels;
        this.iconColor = iconColor;
        this.textColor = textColor;
    }

    @Override
    public void run() {

        // The new dialog replaces whatever mDialogAttachment held before. The old dialog is not
        // dismissed here.
        chatFragment.mDialogAttachment = new Dialog(chatFragment.getActivity(), R.style.EIMeDialogAttachment);
        chatFragment.mDialogAttachment.setContentView(R.layout.eime_dialog_attachment);
        chatFragment.mDialogAttachment.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chatFragment.mDialogAttachment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing these flags lets the dialog take focus and input-method interaction, and
        // removes the dimmed backdrop behind it.
        chatFragment.mDialogAttachment.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        chatFragment.mDialogAttachment.getWindow().setGravity(Gravity.BOTTOM);

        chatFragment.mDialogAttachment.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        chatFragment.mDialogAttachment.setCancelable(true);
        // Back-press cancel is always on. Outside-tap cancel follows the caller's flag, and both
        // paths reach the optional cancel listener.
        chatFragment.mDialogAttachment.setCanceledOnTouchOutside(canceledOnTouchOutside);

        if (onCancelListener != null) {
            chatFragment.mDialogAttachment.setOnCancelListener(onCancelListener);
        }

        View viewLine = chatFragment.mDialogAttachment.findViewById(R.id.view_line);
        viewLine.setBackgroundColor(ContextCompat.getColor(Android.getContext(), topLineViewColor));

        LinearLayout linearLayoutAttachment = (LinearLayout) chatFragment.mDialogAttachment.findViewById(R.id.linear_layout_attachment);
        linearLayoutAttachment.setBackgroundResource(background);

        // With exactly four options the layout is two per row, giving a 2x2 grid. Any other count
        // uses three per row, so five options give rows of 3 and 2.
        float columns = attachModels.size() == 4 ? 2 : 3;  //manage columns and rows

        LinearLayout linearLayoutDocumentRow = (LinearLayout) LayoutInflater.from(chatFragment.getContext()).inflate(R.layout.eime_row_attachment, null);
        linearLayoutAttachment.addView(linearLayoutDocumentRow);
        for (int i = 0; i < attachModels.size(); i++) {

            // A new row starts whenever i reaches a multiple of columns. With columns 3, indexes
            // 0–2 go to the first row and 3–5 to the second. The first row exists before the loop,
            // so i 0 never opens one.
            if (i > 0 && i % columns == 0) {

                linearLayoutDocumentRow = (LinearLayout) LayoutInflater.from(chatFragment.getContext()).inflate(R.layout.eime_row_attachment, null);
                linearLayoutDocumentRow.setWeightSum(columns);
                linearLayoutAttachment.addView(linearLayoutDocumentRow);
            }

            // Inflated with no parent, so the item has no layout params until it is added to a
            // row.
            View item = LayoutInflater.from(chatFragment.getContext()).inflate(R.layout.eime_item_attachment, null);

            TextView textViewAttachmentOperation = (TextView) item.findViewById(R.id.text_view_operation_label);

            ImageView imageViewAttachmentOperationIcon = (ImageView) item.findViewById(R.id.image_view_operation_icon);
            imageViewAttachmentOperationIcon.setImageResource(((AttachModel) attachModels.get(i)).getIcon());
            int icon_color = ContextCompat.getColor(Android.getContext(), iconColor);
            int text_color = ContextCompat.getColor(Android.getContext(), textColor);
            imageViewAttachmentOperationIcon.setColorFilter(icon_color);

            textViewAttachmentOperation.setTextColor(text_color);
            textViewAttachmentOperation.setText(((AttachModel) attachModels.get(i)).getLabel());
            item.setTag(attachModels.get(i));
            // The fragment receives the click, and the tag set just above tells it which
            // AttachModel was chosen.
            item.setOnClickListener(chatFragment);

            linearLayoutDocumentRow.addView(item);
            // The cast only works after addView, because adding a parameterless child makes the
            // LinearLayout give it default LinearLayout.LayoutParams.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.getLayoutParams();
            // A weight of 1 for every item splits each row evenly among its items.
            lp.weight = 1f;
            item.setLayoutParams(lp);
        }
        // show is called only after every row is built, so the dialog never appears half-filled.
        chatFragment.mDialogAttachment.show();
    }
}
