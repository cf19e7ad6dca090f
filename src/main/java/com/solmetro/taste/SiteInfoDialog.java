package com.solmetro.taste;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.PagedListState;

import java.util.ArrayList;
import java.util.List;

public class SiteInfoDialog extends Dialog
{
  int defaultIndex=0;

  int selectedIndex=-1;

  private int personCount;

  SiteInfoAdapter adapter;
  Context context;
  List selections;
  List siteList;
  private ListView listView;
  private TextView cancelButton;
  private TextView okButton;

  // Merges an entry into the selections: same title (and, below level 1, same subtitle) counts up, otherwise a new row is added
  private void addSiteInfo(CaiInfo paramCaiInfo)
  {
      int i;
    if (paramCaiInfo.getLevel() == 1)
    {
      for (i = 0; i < this.selections.size(); i++)
      {
        PagedListState localPagedListState2 = (PagedListState)this.selections.get(i);
        if (localPagedListState2.getPaginator().getTitle().equals(paramCaiInfo.getTitle()))
        {
          localPagedListState2.setPage(1 + localPagedListState2.getPage());
          return;
        }
      }
      PagedListState localPagedListState1 = new PagedListState(this.personCount);
      localPagedListState1.setPaginator(paramCaiInfo);
      this.selections.add(localPagedListState1);
    }
    else
    {
        i=0;
        while(true){
            if(i>=this.selections.size()){
                PagedListState localPagedListState3 = new PagedListState(this.personCount);
                localPagedListState3.setPaginator(paramCaiInfo);
                this.selections.add(localPagedListState3);
                
                break;
            }
            
          PagedListState localPagedListState2 = (PagedListState)this.selections.get(i);
          if (!localPagedListState2.getPaginator().getTitle().equals(paramCaiInfo.getTitle())) {
              i++;
              continue;
          }else{
              if ((localPagedListState2.getPaginator().getSubtitle().equals(paramCaiInfo.getSubtitle())))
                {
                  localPagedListState2.setPage(1 + localPagedListState2.getPage());

                  break;
                }else{
                      i++;
                      continue;
                }
                   }
        }
    }
    
  }

  private void bindViews()
  {
    this.listView = ((ListView)findViewById(R.id.lv_diasiteinfo));
    this.okButton = ((TextView)findViewById(R.id.tv_diasiteinfo_ok));
    this.cancelButton = ((TextView)findViewById(R.id.tv_diasiteinfo_cancel));
    this.listView.setOnItemClickListener(new SiteItemClickListener(this));
  }

  private void formatPeopleRanges()
  {
    for (int i = 0; ; i++)
    {
      if (i >= this.siteList.size())
        return;
       CaiInfo localCaiInfo = (CaiInfo)this.siteList.get(i);
       if ((1 <= localCaiInfo.getCount()) && (localCaiInfo.getCount() < 4))
          localCaiInfo.setSubtitle("1~3人");
       if ((4 <= localCaiInfo.getCount()) && (localCaiInfo.getCount() < 7))
          localCaiInfo.setSubtitle("4~6人");
       if ((7 <= localCaiInfo.getCount()) && (localCaiInfo.getCount() < 11))
          localCaiInfo.setSubtitle("7~10人");
       if ((11 <= localCaiInfo.getCount()) && (localCaiInfo.getCount() < 15))
          localCaiInfo.setSubtitle("11~14人");
       if ((15 <= localCaiInfo.getCount()) && (localCaiInfo.getCount() < 20))
          localCaiInfo.setSubtitle("15~19人");
       if ((20 <= localCaiInfo.getCount()) && (localCaiInfo.getCount() < 25))
          localCaiInfo.setSubtitle("20~24人");
       if ((25 <= localCaiInfo.getCount()) && (localCaiInfo.getCount() < 30))
          localCaiInfo.setSubtitle("25~29人");
       if (30 <= localCaiInfo.getCount())
          localCaiInfo.setSubtitle("30人以上");
    }
    
  }

  public PagedListState getSelected()
  {
    return (PagedListState)this.selections.get(this.selectedIndex);
  }

  public int getSelectedIndex()
  {
    return this.selectedIndex;
  }

  private void addAllSiteInfos(){
      for (int i = 0;;i++){
          if (i >= this.siteList.size()) {
              return;
          } else
              addSiteInfo((CaiInfo)this.siteList.get(i));
      }
  }
  
  public SiteInfoDialog(Context paramContext, List paramList, int paramInt)
  {
    super(paramContext);
    this.context = paramContext;
    this.siteList = paramList;
    this.personCount = paramInt;
    this.selections = new ArrayList();
    formatPeopleRanges();
    addAllSiteInfos();
  }

  public void setCancelListener(View.OnClickListener paramOnClickListener)
  {
    this.cancelButton.setOnClickListener(paramOnClickListener);
  }

  public void setOkListener(View.OnClickListener paramOnClickListener)
  {
    this.okButton.setOnClickListener(paramOnClickListener);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_siteinfo);
    this.adapter = new SiteInfoAdapter(this, this.context, this.selections);
    bindViews();
    this.listView.setAdapter(this.adapter);
  }
}
