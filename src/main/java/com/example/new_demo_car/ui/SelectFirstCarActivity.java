/*
 * Shows a searchable car-brand list indexed by letter. onCreate wires the views, shows a loading
 * dialog and starts a CarTypeLoader thread that is given this activity. The package-private fields
 * (carTypes, adapter, handler, loadingDialog, contentLayout) are state that same-package classes
 * holding this activity can read and write. buildSortedCarTypes tags each entry with an index
 * letter. filterCarTypes narrows carTypes by the search text, sorts the result with
 * PinyinComparator and hands it to the adapter. Typing in the filter box is routed through
 * FilterTextWatcher, and touching the side bar through SectionScrollListener.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.CarTypeAdapter;
import com.example.new_demo_car.bean.CarType;
import com.example.new_demo_car.util.PinyinComparator;
import com.example.new_demo_car.util.PinyinHelper;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.view.ClearEditText;
import com.example.new_demo_car.view.LoadingDialog;
import com.example.new_demo_car.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFirstCarActivity extends Activity implements View.OnClickListener{
    private TextView dialogText;
    private ClearEditText filterEdit;

	List<CarType> carTypes;
	PinyinComparator comparator;
	
	private SideBar sideBar;
	ListView brandListView;
	CarTypeAdapter adapter;

	private PinyinHelper pinyinHelper;
	/**
	 * Created during construction with this activity, so it exists before onCreate runs.
	 */
	Handler handler = new SelectFirstCarHandler(this);
	LoadingDialog loadingDialog;
	private RelativeLayout topLayout;
	private LinearLayout.LayoutParams topLayoutParams;
	private LinearLayout backLayout;
	LinearLayout contentLayout;
	
	/**
	 * 根据拼音首字母为carTypes中的数据设置排序字母
	 */
    List<CarType> buildSortedCarTypes(List<CarType> carTypes) {

        // Builds new CarType objects that carry only the name and id, so the input list's entries
        // are never modified.
        List<CarType> sortedCarTypes = new ArrayList<CarType>();
        for (int i = 0; i < carTypes.size(); i++) {
        	CarType carType = new CarType();
        	carType.setName(carTypes.get(i).getName());
            carType.setId(carTypes.get(i).getId());
            String pinyin = pinyinHelper.toPinyin(carTypes.get(i).getName());
            // The first character of the pinyin string chooses the index letter; an empty pinyin
            // string would make substring(0, 1) throw StringIndexOutOfBoundsException.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // Only a single A–Z letter after upper-casing is kept: pinyin starting with "a" gives
            // "A", while pinyin starting with a digit or symbol, such as "3", goes into the "#"
            // group.
            if (sortString.matches("[A-Z]")) {
            	carType.setSortLetters(sortString.toUpperCase());
            } else {
            	carType.setSortLetters("#");
            }
 
            sortedCarTypes.add(carType);
        }
        return sortedCarTypes;
 
    }

  private void loadCarTypes() {
      new Thread(new CarTypeLoader(this)).start();
  }	
	
	
/**
 * 按名称或拼音过滤车型
 */	
    void filterCarTypes(String filterStr) {
        // Nothing in this file assigns carTypes or adapter, so both must be non-null before a
        // filter runs; otherwise the loop or setCarTypes dereferences null.
        List<CarType> carTypeList = new ArrayList<CarType>();
 
        // An empty or null filter reuses carTypes itself rather than a copy, so the sort below
        // reorders the full list in place.
        if (TextUtils.isEmpty(filterStr)) {
        	carTypeList = carTypes;
        } else {
        	carTypeList.clear();
            for (CarType carType : carTypes) {
                String name = carType.getName();
                // A brand matches when the filter text appears anywhere in its name or begins its
                // pinyin. For pinyin "aodi", "ao" matches, but "di" matches only if the name
                // itself contains "di"; both checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || pinyinHelper.toPinyin(name).startsWith(filterStr.toString())) {
                  carTypeList.add(carType);
                }
            }
        }
 
        // 根据a-z进行排序
        Collections.sort(carTypeList, comparator);
        adapter.setCarTypes(carTypeList);
    }	
    
	
	private void bindListeners(){
		backLayout.setOnClickListener(this);
	}
	
	private void initViews() {

        // The helper and comparator are created before any listener is attached, because filtering
        // and sorting depend on them.
        pinyinHelper = PinyinHelper.getInstance();
		comparator = new PinyinComparator();

		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		// Sets the header to 88 dp on its existing params object; no requestLayout is needed
		// because the first layout pass has not yet run during onCreate.
		topLayoutParams.height = ScreenUtil.dpToPx(88);
		
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		
        sideBar = (SideBar) this.findViewById(R.id.sidrbar);  
        
        dialogText = (TextView) this.findViewById(R.id.dialog); 
        FrameLayout.LayoutParams dialogTextLayoutParams = (FrameLayout.LayoutParams)dialogText.getLayoutParams();
        // Sizes the letter popup to a 170 dp square through its FrameLayout params, so dialogText
        // must sit directly inside a FrameLayout.
        dialogTextLayoutParams.width = ScreenUtil.dpToPx(170);
        dialogTextLayoutParams.height = ScreenUtil.dpToPx(170);
        
        sideBar.setTextView(dialogText);
        
        // The side bar gets the popup view and a listener bound to this activity, which handles
        // letter touches.
        sideBar.setOnTouchingLetterChangedListener(  
                new SectionScrollListener(this));   
        
		brandListView = (ListView) findViewById(R.id.country_lvcountry);
		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);

		filterEdit.addTextChangedListener(new FilterTextWatcher(this));
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_first);
		ScreenUtil.adapt(this);
		
		initViews();
		
		bindListeners();
		
	    // The dialog is assigned and shown before the loader thread starts, so code reached from
	    // that thread sees it as non-null.
	    loadingDialog = new LoadingDialog(this,"正在加载中...",R.anim.frame);
	    loadingDialog.show();
	    
	    loadCarTypes();
	}	  
	
}
