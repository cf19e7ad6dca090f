/*
 * Shows a Measure card's amount, scaled amount, count and total, and lets the count be changed
 * with minus and plus buttons. onCreateView inflates the layout and binds the text views. It
 * routes both buttons to a DianJinCardClickListener and watches the count view with a
 * QuantityWatcher. It then fills the texts once through updateViews.
 */
package com.solmetro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.Measure;
import com.solmetro.taste.R;

@SuppressLint("ValidFragment")
public class DianjinCardFragment extends Fragment
{

	Measure card;
	private TextView dianJinPrice;
	private TextView dianJinScore;
	private TextView singlePrice;
	/**
	 * singleNum and minusButton are package-visible, unlike the other views, so other classes in
	 * this package can reach them.
	 */
	TextView singleNum;
	private TextView singleTotal;
	ImageView minusButton;
	private ImageView plusButton;
	private DianJinCardClickListener clickListener;

	public DianjinCardFragment(Measure card)
	{
		super();
		this.card = card;
	}

	/**
	 * Reads every displayed value from card, so calling this after the card changes refreshes all
	 * five texts; onCreateView must have bound the views first.
	 */
	final void updateViews()
	{
		dianJinPrice.setText(card.getAmount() + "");
		dianJinScore.setText(card.getScaledAmount() + "");
		singlePrice.setText("￥" + card.getAmount());
		singleNum.setText(card.getFactor() + "");
		singleTotal.setText("￥" + card.getTotal());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_dianjincard, null);
		
		clickListener = new DianJinCardClickListener(this);

		dianJinPrice = (TextView) rootView.findViewById(R.id.tv_dianJinCard_Price);
		dianJinScore = (TextView) rootView.findViewById(R.id.tv_dianJinCard_Score);
		singlePrice = (TextView) rootView.findViewById(R.id.tv_singleCard_Price);
		singleNum = (TextView) rootView.findViewById(R.id.tv_singleCard_Num);
		singleTotal = (TextView) rootView.findViewById(R.id.tv_singleCard_Total);
		
		minusButton = (ImageView) rootView.findViewById(R.id.iv_dianJinCard_jian);
		plusButton = (ImageView) rootView.findViewById(R.id.iv_dianJinCard_zeng);
		
		minusButton.setOnClickListener(clickListener);
		plusButton.setOnClickListener(clickListener);
		
		singleNum.addTextChangedListener(new QuantityWatcher(this));
		
		updateViews();
		return rootView;
	}
}
