/*
 * Single-choice dialog over a list of entries. The constructor first labels each entry with a
 * people-count range, then folds the entries into selection rows, counting repeats in each row's
 * page value. onCreate builds the list over those same rows, and the click listener keeps
 * selectedIndex and the rows' loading flags in step. Callers read the choice with getSelected, and
 * the cancel and OK setters work only once onCreate has run.
 */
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

  /**
   * -1 means nothing has been chosen yet; the click listener sets it to the tapped position.
   */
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
  private void addSiteInfo(CaiInfo caiInfo)
  {
      int i;
    // Level-1 entries merge on title alone, so two level-1 entries titled A with different people
    // ranges become one row, whose page goes up once.
    if (caiInfo.getLevel() == 1)
    {
      for (i = 0; i < this.selections.size(); i++)
      {
        PagedListState selection = (PagedListState)this.selections.get(i);
        if (selection.getPaginator().getTitle().equals(caiInfo.getTitle()))
        {
          selection.setPage(1 + selection.getPage());
          return;
        }
      }
      PagedListState newSelection = new PagedListState(this.personCount);
      newSelection.setPaginator(caiInfo);
      this.selections.add(newSelection);
    }
    else
    {
        i=0;
        // Scans until a row matches both title and subtitle. Entries A "1~3人" and A "4~6人" stay
        // two rows, while a second A "1~3人" raises the first row's page by one.
        while(true){
            if(i>=this.selections.size()){
                PagedListState newSelection = new PagedListState(this.personCount);
                newSelection.setPaginator(caiInfo);
                this.selections.add(newSelection);
                
                break;
            }
            
          PagedListState selection = (PagedListState)this.selections.get(i);
          if (!selection.getPaginator().getTitle().equals(caiInfo.getTitle())) {
              i++;
              continue;
          }else{
              if ((selection.getPaginator().getSubtitle().equals(caiInfo.getSubtitle())))
                {
                  selection.setPage(1 + selection.getPage());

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
       CaiInfo caiInfo = (CaiInfo)this.siteList.get(i);
       // The ranges don't overlap, so at most one label applies. A count of 12 gets "11~14人", 30
       // or more gets "30人以上", and 0 or a negative count keeps whatever subtitle it already had.
       if ((1 <= caiInfo.getCount()) && (caiInfo.getCount() < 4))
          caiInfo.setSubtitle("1~3人");
       if ((4 <= caiInfo.getCount()) && (caiInfo.getCount() < 7))
          caiInfo.setSubtitle("4~6人");
       if ((7 <= caiInfo.getCount()) && (caiInfo.getCount() < 11))
          caiInfo.setSubtitle("7~10人");
       if ((11 <= caiInfo.getCount()) && (caiInfo.getCount() < 15))
          caiInfo.setSubtitle("11~14人");
       if ((15 <= caiInfo.getCount()) && (caiInfo.getCount() < 20))
          caiInfo.setSubtitle("15~19人");
       if ((20 <= caiInfo.getCount()) && (caiInfo.getCount() < 25))
          caiInfo.setSubtitle("20~24人");
       if ((25 <= caiInfo.getCount()) && (caiInfo.getCount() < 30))
          caiInfo.setSubtitle("25~29人");
       if (30 <= caiInfo.getCount())
          caiInfo.setSubtitle("30人以上");
    }
    
  }

  public PagedListState getSelected()
  {
    // Precondition: an item has been clicked. While selectedIndex is still -1, the list lookup
    // throws.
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
  
  public SiteInfoDialog(Context context, List siteList, int personCount)
  {
    super(context);
    this.context = context;
    this.siteList = siteList;
    this.personCount = personCount;
    // Rows are built here, before onCreate, so the adapter created later already sees all of them.
    this.selections = new ArrayList();
    // Ranges must be set before merging, because rows below level 1 merge on the subtitle.
    formatPeopleRanges();
    addAllSiteInfos();
  }

  public void setCancelListener(View.OnClickListener listener)
  {
    this.cancelButton.setOnClickListener(listener);
  }

  public void setOkListener(View.OnClickListener listener)
  {
    this.okButton.setOnClickListener(listener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_siteinfo);
    // The adapter wraps the selections list itself, so changes to rows show after
    // notifyDataSetChanged.
    this.adapter = new SiteInfoAdapter(this, this.context, this.selections);
    // bindViews must follow setContentView, because it looks up views inside that layout.
    bindViews();
    this.listView.setAdapter(this.adapter);
  }
}
