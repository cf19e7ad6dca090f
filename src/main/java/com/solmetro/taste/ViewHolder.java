package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * Listview item holder
 */
class ViewHolder{
	public TextView nameView;
	public TextView unreadView;
	public TextView agreeView;
	public TextView disagreeView;
	public ImageView avatarView;
    public ImageView passIcon;
    public TextView passText;
    public TextView allotText;
	LinearLayout sexBackground;
	ImageView sexIcon;
	TextView ageView;
	final PfAnswerlistActivity activity;
	/**
	 * The holder is stored as the row view's tag, so the views are looked up once per inflated
	 * row.
	 */
	ViewHolder(PfAnswerlistActivity av){
		activity=av;
	}
}
