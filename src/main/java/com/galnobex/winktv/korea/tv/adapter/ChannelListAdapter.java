/*
 * Backs a list of channels with one row per Channel, showing its title over a background that
 * alternates with position parity. New rows are inflated from item_channel only when no recycled
 * view is given. Their container and title views are kept in a ViewHolder tag that later calls
 * read back. The constructor stores the caller's list reference, so count and items follow that
 * list as it stands.
 */
package com.galnobex.winktv.korea.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnobex.winktv.korea.tv.R;
import com.galnobex.winktv.korea.tv.item.Channel;

import java.util.ArrayList;

public class ChannelListAdapter extends BaseAdapter {
	private ArrayList<Channel> mChannels = null;
	private Context mContext;

	public ChannelListAdapter(ArrayList<Channel> channels, Context context) {
		this.mChannels = channels;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mChannels.size();
	}

	@Override
	public Object getItem(int position) {
		return mChannels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they identify slots rather than particular Channel objects.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		View listItem = convertView;
		ViewHolder mViewHolder = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			listItem = inflater.inflate(R.layout.item_channel, null);

			RelativeLayout rlItem = listItem.findViewById(R.id.item_rl);
			TextView tvTitle = listItem.findViewById(R.id.title_txt);

			ViewHolder vh = new ViewHolder(rlItem, tvTitle);
			listItem.setTag(vh);
		}

		// The tag is read on both paths, whether the row was just inflated or recycled.
		if (listItem != null) {
			Object object = listItem.getTag();
			if (object instanceof ViewHolder) {
				mViewHolder = (ViewHolder) object;
			}
		}

		mViewHolder.mTitle.setText(mChannels.get(position).getTitle());
		// Position parity picks the color: row 5 is odd, so it gets item_bg_2. Setting it on every
		// bind overrides the color a recycled row carried.
		if (position % 2 == 0) {
			mViewHolder.mItemRl.setBackgroundResource(R.color.item_bg);
		} else {
			mViewHolder.mItemRl.setBackgroundResource(R.color.item_bg_2);
		}
		return listItem;
	}

	/**
	 * Holds the row container and title view found once at inflation, so each rebind touches them
	 * directly.
	 */
	private final class ViewHolder {
		public RelativeLayout mItemRl;
		public TextView mTitle;

		public ViewHolder(RelativeLayout mItemRl, TextView mTitle) {
			super();
			this.mItemRl = mItemRl;
			this.mTitle = mTitle;
		}
	}
}
