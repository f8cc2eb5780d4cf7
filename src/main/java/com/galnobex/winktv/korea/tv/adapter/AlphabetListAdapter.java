/*
 * Feeds a list view one row per Alphabet entry, showing its content text over a background that
 * alternates between two colors by position. A row is inflated only when no recycled view is
 * passed in. Its child views are looked up once and kept in a ViewHolder stored as the row's tag,
 * so reused rows skip findViewById.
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
import com.galnobex.winktv.korea.tv.item.Alphabet;

import java.util.ArrayList;

public class AlphabetListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<Alphabet> mAlphabetModels;

	public AlphabetListAdapter(ArrayList<Alphabet> alphabetModels, Context context) {
		this.mAlphabetModels = alphabetModels;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mAlphabetModels.size();
	}

	@Override
	public Object getItem(int position) {
		return mAlphabetModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions: index 3 has id 3, so an id follows the slot, not the Alphabet
		// object in it.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		View listItem = convertView;
		ViewHolder mViewHolder = null;
		// A null convertView means there is no recycled row, so inflate one and cache its two
		// child views in the tag; a recycled row already carries that tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listItem = inflater.inflate(R.layout.item_alphabet, null);

			RelativeLayout rlItem = listItem.findViewById(R.id.item_rl);
			TextView tvContent = listItem.findViewById(R.id.content_txt);

			ViewHolder vh = new ViewHolder(rlItem, tvContent);
			listItem.setTag(vh);
		}

		// Reading the tag back covers both paths, so the binding below is the same for new and
		// recycled rows.
		if (listItem != null) {
			Object object = listItem.getTag();
			if (object instanceof ViewHolder) {
				mViewHolder = (ViewHolder) object;
			}
		}

		// A null entry skips binding, leaving whatever text and color the reused row last showed.
		if (mAlphabetModels.get(position) != null) {
			if (mViewHolder != null) {
				mViewHolder.mContent.setText(mAlphabetModels.get(position).getContent());
				// Even positions get item_bg and odd ones get item_bg_2, so rows 0, 2 and 4 share
				// one color. Both branches set it because a recycled row keeps its old background.
				if (position % 2 == 0) {
					mViewHolder.mItemRl.setBackgroundResource(R.color.item_bg);
				} else {
					mViewHolder.mItemRl.setBackgroundResource(R.color.item_bg_2);
				}
			}
		}

		return listItem;
	}

	private final class ViewHolder {
		public RelativeLayout mItemRl;
		public TextView mContent;

		public ViewHolder(RelativeLayout mItemRl, TextView mContent) {
			super();
			this.mItemRl = mItemRl;
			this.mContent = mContent;
		}
	}

}
