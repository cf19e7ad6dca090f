package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the answer list. Rows are recycled, so every branch of getView sets the visibility
 * of each view it uses instead of relying on layout defaults.
 */
public class PfAnswerAdapter extends BaseAdapter{
	List answers;
	final PfAnswerlistActivity activity;
	private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
	private DeleteClickListener deleteListener;
	private DetailClickListener detailListener;
	private PassClickListener passListener;
	private GiftClickListener giftListener;
	/**
	 * ans holds AnswerItem objects; the listeners are created once here and shared by every row.
	 */
	PfAnswerAdapter(PfAnswerlistActivity act,List ans){
		activity=act;
		answers=ans;
		deleteListener=new DeleteClickListener(this);
		passListener=new PassClickListener(this);
		detailListener=new DetailClickListener(this);
		giftListener=new GiftClickListener(this);
	}
	@Override
	public int getCount() {
		// The row count reads the list directly, so the list has to be changed before
		// notifyDataSetChanged is called.
		return this.answers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The raw list must hold only AnswerItem objects, or this cast fails.
		AnswerItem it=(AnswerItem)this.answers.get(position);		
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// kept in its tag.
		if(convertView==null){
			holder=new ViewHolder(this.activity);
			convertView=LayoutInflater.from(activity).inflate(R.layout.lv_item_pfanswerlist, null);
			holder.nameView=(TextView)convertView.findViewById(R.id.tv_lvitem_username);
			holder.sexBackground=(LinearLayout)convertView.findViewById(R.id.ll_gvitem_sexbg);
			holder.ageView=(TextView)convertView.findViewById(R.id.tv_gvitem_age);
			holder.sexIcon=(ImageView)convertView.findViewById(R.id.iv_gvitem_sextype);
			holder.agreeView=(TextView)convertView.findViewById(R.id.tv_lv_item_tongyi);
			holder.disagreeView=(TextView)convertView.findViewById(R.id.tv_lv_item_butongyi);
			holder.avatarView=(ImageView) convertView.findViewById(R.id.iv_lvitem_touxiang);
            holder.passIcon=(ImageView)convertView.findViewById(R.id.civ_lvitem_mysendtofriendpf_pass);
            holder.passText=(TextView)convertView.findViewById(R.id.tv_lvitem_mysendtofriendpf_pass);
            holder.allotText=(TextView)convertView.findViewById(R.id.tv_lvitem_mysendtofriendpf_allot);
        	holder.unreadView=(TextView)convertView.findViewById(R.id.tv_gvitem_unread);
			convertView.setTag(holder);
		}else
			holder=(ViewHolder)convertView.getTag();
		// The disagree view is hidden on every row.
		holder.disagreeView.setVisibility(View.GONE);
		Date d=null;
		// Own list: the status text and unread badge are shown and the agree button is hidden.
		if(this.activity.myFriendPf==1){//myfriend pf 
			if(this.activity.userInfo.getWidth()>0){
	            holder.passIcon.setVisibility(View.GONE);
	            holder.passText.setVisibility(View.VISIBLE);
	            holder.agreeView.setVisibility(View.GONE);
	            holder.unreadView.setVisibility(View.VISIBLE);
				if(it.type==1){
					// GiftClickListener reads the gift and acceptedInfo, so the allot button may
					// only show on accepted rows, only when a gift exists and only while pageIndex
					// is not 1.
					if(this.activity.userInfo.getDetail()==null)
						holder.allotText.setVisibility(View.GONE);
					else
						holder.allotText.setVisibility(this.activity.pageIndex==1?View.GONE:View.VISIBLE);
					holder.passText.setText("已通过");
					holder.passText.setTextColor(Color.parseColor("#FF9933"));
					holder.unreadView.setBackgroundResource(R.drawable.roundbackground_org_small);
					holder.nameView.setText(it.acceptedInfo.getStores());
					try{
						// getNick is parsed as a yyyy-MM-dd date, e.g. "1990-05-01", and passed to
						// getAge; the age text is cleared when parsing fails.
						d=dateFormat.parse(it.acceptedInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					// getPepoleNumHope() == 1 selects the boy style; any other value, 0 included,
					// selects the girl style.
					if(it.acceptedInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					// getActionTime is the avatar image source.
					this.activity.imageLoader.loadImage(it.acceptedInfo.getActionTime(), holder.avatarView, false);
				}else{
					// Pending rows never show the allot button and get the gray status style.
					holder.allotText.setVisibility(View.GONE);
					holder.passText.setText("未通过");
					holder.passText.setTextColor(Color.parseColor("#999999"));
					holder.unreadView.setBackgroundResource(R.drawable.roundbackground_gray_small);
					holder.passIcon.setImageResource(R.drawable.circle_gray);
					holder.nameView.setText(it.pendingInfo.getStores());
					try{
						d=dateFormat.parse(it.pendingInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					if(it.pendingInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					this.activity.imageLoader.loadImage(it.pendingInfo.getActionTime(), holder.avatarView, false);
				}
			}else{
				holder.passIcon.setVisibility(View.GONE);
				holder.passText.setVisibility(View.VISIBLE);
		        holder.unreadView.setVisibility(View.VISIBLE);
		        holder.agreeView.setVisibility(View.GONE);
		        holder.allotText.setVisibility(View.GONE);
		        if(it.type==1){					
		        	holder.passText.setText("已通过");
		        	holder.passText.setTextColor(Color.parseColor("#FF9933"));
		        	holder.unreadView.setBackgroundResource(R.drawable.roundbackground_org_small);
					holder.passIcon.setImageResource(R.drawable.circle_org);
					holder.nameView.setText(it.acceptedInfo.getStores());
					try{
						d=dateFormat.parse(it.acceptedInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					if(it.acceptedInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					this.activity.imageLoader.loadImage(it.acceptedInfo.getActionTime(), holder.avatarView, false);
				}else{
					holder.passText.setText("未通过");
					holder.passText.setTextColor(Color.parseColor("#999999"));
					holder.unreadView.setBackgroundResource(R.drawable.roundbackground_gray_small);
					holder.passIcon.setImageResource(R.drawable.circle_gray);
					holder.nameView.setText(it.pendingInfo.getStores());
					try{
						d=dateFormat.parse(it.pendingInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					if(it.pendingInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					this.activity.imageLoader.loadImage(it.pendingInfo.getActionTime(), holder.avatarView, false);
				}
			}
		}else{//friendpf 
			if(this.activity.userInfo.getWidth()>0){
	            holder.passIcon.setVisibility(View.GONE);
	            holder.passText.setVisibility(View.VISIBLE);
	            holder.agreeView.setVisibility(View.GONE);
	            holder.unreadView.setVisibility(View.GONE);
				if(it.type==1){
					if(this.activity.userInfo.getDetail()==null)
						holder.allotText.setVisibility(View.GONE);
					else
						holder.allotText.setVisibility(this.activity.pageIndex==1?View.GONE:View.VISIBLE);
					holder.unreadView.setVisibility(View.VISIBLE);
					holder.passText.setText("已通过");
					holder.passText.setTextColor(Color.parseColor("#FF9933"));
					holder.unreadView.setBackgroundResource(R.drawable.roundbackground_org_small);
					holder.nameView.setText(it.acceptedInfo.getStores());
					try{
						d=dateFormat.parse(it.acceptedInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					if(it.acceptedInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					this.activity.imageLoader.loadImage(it.acceptedInfo.getActionTime(), holder.avatarView, false);
				}else{
					holder.allotText.setVisibility(View.GONE);
					holder.agreeView.setVisibility(View.GONE);
					holder.passText.setVisibility(View.VISIBLE);
					holder.unreadView.setVisibility(View.VISIBLE);
					holder.passText.setText("未通过");
					holder.passText.setTextColor(Color.parseColor("#999999"));
					holder.unreadView.setBackgroundResource(R.drawable.roundbackground_gray_small);
					holder.nameView.setText(it.pendingInfo.getStores());
					try{
						d=dateFormat.parse(it.pendingInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					if(it.pendingInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					this.activity.imageLoader.loadImage(it.pendingInfo.getActionTime(), holder.avatarView, false);
				}
			}else{
				holder.passIcon.setVisibility(View.GONE);
				holder.passText.setVisibility(View.GONE);
	            holder.agreeView.setVisibility(View.VISIBLE);
	            holder.allotText.setVisibility(View.GONE);
				if(it.type==1){
					holder.agreeView.setVisibility(View.GONE);
					holder.passText.setText("已同意");
					holder.passText.setVisibility(View.VISIBLE);
		        	holder.unreadView.setVisibility(View.VISIBLE);
					holder.passText.setTextColor(this.activity.getResources().getColor(R.color.orange1));
					holder.unreadView.setBackgroundResource(R.drawable.roundbackground_org_small);
					holder.nameView.setText(it.acceptedInfo.getStores());
					try{
						d=dateFormat.parse(it.acceptedInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					if(it.acceptedInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					this.activity.imageLoader.loadImage(it.acceptedInfo.getActionTime(), holder.avatarView, false);
				}else{
					// This is the only branch that makes agreeView visible. Its listener reads
					// pendingInfo, so the agree button must appear only on pending rows.
					holder.agreeView.setVisibility(View.VISIBLE);
					holder.passText.setVisibility(View.GONE);
					holder.unreadView.setVisibility(View.GONE);
					holder.agreeView.setText("同意");
					holder.nameView.setText(it.pendingInfo.getStores());
					d=null;
					try{
						d=dateFormat.parse(it.pendingInfo.getNick());
					}catch(Exception expe){
						expe.printStackTrace();
       		 		}
					if(d!=null)
						holder.ageView.setText(activity.app.computeAge(d)+"");
					else
						holder.ageView.setText("");
					if(it.pendingInfo.getPepoleNumHope()==1){
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
	      	 		    holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
					}else{
						holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
						holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
					}
					this.activity.imageLoader.loadImage(it.pendingInfo.getActionTime(), holder.avatarView, false);
				}
			}
		}
		// Each clickable view carries the row's AnswerItem in its tag, and the listeners read it
		// back with getTag. Tags are reset on every bind, so a recycled row points at its current
		// item.
		holder.avatarView.setTag(this.answers.get(position));
        holder.nameView.setTag(this.answers.get(position));
        holder.agreeView.setTag(this.answers.get(position));
        holder.allotText.setTag(this.answers.get(position));
        holder.passText.setTag(this.answers.get(position));
		// The agree button confirms and accepts, the avatar opens details, the state refuses a
		// pending applicant or takes back an accepted one, and the allot button offers the gift.
		holder.agreeView.setOnClickListener(deleteListener);
		holder.passText.setOnClickListener(passListener);
		holder.avatarView.setOnClickListener(detailListener);
		holder.allotText.setOnClickListener(giftListener);
		return convertView;
	}
}
