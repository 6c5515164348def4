/*
 * Sets a ListView's layout height to the summed measured height of every adapter row plus the
 * dividers between them. With no adapter it returns and leaves the height unchanged.
 */
package com.shop.mdy.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    /**
     * 
     * @Title:setListViewHeightBasedOnChildren
     * @Description:动态listView高度
     * @param listView
     * @return void
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) { 
         ListAdapter listAdapter = listView.getAdapter();  
         if (listAdapter == null) { 
             return; 
         } 
         int totalHeight = 0; 
         for (int i = 0,len=listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目
             View listItem = listAdapter.getView(i, null, listView); 
             listItem.measure(0, 0);  //计算子项View 的宽高
             totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
         } 
         ViewGroup.LayoutParams params = listView.getLayoutParams(); 
         // n rows have n-1 dividers, so 3 rows of 40px with a 1px divider give 122. An empty
         // adapter gives 0.
         params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
         listView.setLayoutParams(params); 
    }   

}
