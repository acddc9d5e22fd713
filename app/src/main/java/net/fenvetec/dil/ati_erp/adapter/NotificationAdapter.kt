/*
 * Lists notifications in a RecyclerView. Rows not yet seen get the card_item colour and seen rows
 * get white. Each message body goes into a SeeMoreTextView with a length limit of 40. Its see-more
 * and see-less taps call onReadMsg with true or false, the item and the row's current position.
 * Rows are matched across list updates by NOTIFICATIONMSTID.
 */
package net.fenvetec.dil.ati_erp.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemNotificationBinding
import net.fenvetec.dil.ati_erp.customview.ellipsis.SeeMoreTextView
import net.fenvetec.dil.ati_erp.fragment.model.Notification

class NotificationAdapter(
    private val onReadMsg: (Boolean, item: Notification, position: Int) -> Unit
) :
    ListAdapter<Notification, NotificationAdapter.NotificationView>(NotificationDiffUtils()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationView {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification, parent, false)
        return NotificationView(itemView)
    }

    override fun onBindViewHolder(holder: NotificationView, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // A null or empty ISSEEN counts as unseen (0). Any other value is parsed, so "1" gives
            // 1 and a white row, while a non-numeric string throws NumberFormatException.
            val isSeen = when (TextUtils.isEmpty(item.ISSEEN)) {
                true -> 0
                false -> item.ISSEEN?.toInt() ?: 0
            }
            if (isSeen > 0) layoutItem.setBackgroundColor(Color.WHITE) else
                layoutItem.setBackgroundColor(
                    ContextCompat.getColor(
                        layoutItem.context,
                        R.color.card_item
                    )
                )

            tvMsgBody.setTextMaxLength(40)
            tvMsgBody.content = item.NOTIFICATIONTEXT ?: ""
            tvMsgBody.setSpanClickListener(object : SeeMoreTextView.SpanClickListener {
                override fun onSeeMoreClicked() {
                    // The position is read when the span is tapped, not when the row was bound, so
                    // it follows any moves since then. It is RecyclerView.NO_POSITION (-1) if the
                    // holder is no longer in the adapter.
                    onReadMsg(true, item, holder.absoluteAdapterPosition)
                }

                override fun onSeeLessClicked() {
                    onReadMsg(false, item, holder.absoluteAdapterPosition)
                }

            })
            tvMsgDate.text = item.CREATETIME ?: ""
        }
    }

    class NotificationDiffUtils : DiffUtil.ItemCallback<Notification>() {
        /**
         * Identity is the notification master id, and a matched row is rebound only when equals
         * reports a difference.
         */
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem.NOTIFICATIONMSTID == newItem.NOTIFICATIONMSTID
        }

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem == newItem
        }
    }

    class NotificationView(item: View) : RecyclerView.ViewHolder(item) {
        val binding = ItemNotificationBinding.bind(item)
    }

}
