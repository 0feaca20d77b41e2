/*
 * Binds a list of PartTypeInfos rows to an Android list view, one inflated row per entry with a
 * title, a type text, a self-prepare text and a Spinner. For each row, getView tests the row's
 * Name and PartType against fixed category strings. On a match it shows the spinner, builds
 * index-aligned lists of option names, prices, ids and codes, writes the first option's values
 * into PricePrefs, IdPrefs and ModelStore as defaults, and gives the lists to a per-category
 * selection listener; a category whose Name differs from the row clears its stored slots instead.
 * The five constructors differ only in how many per-position PartType and AllowSelfPrepare
 * overrides they take, and getView copies those overrides into partInfos after the matching.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.First;
import com.example.new_demo_car.bean.PartTypeInfos;
import com.example.new_demo_car.storage.IdPrefs;
import com.example.new_demo_car.storage.ModelStore;
import com.example.new_demo_car.storage.PricePrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartAdapter extends BaseAdapter {

	/**
	 * Row data behind getCount and getItem. getView also rewrites PartType and AllowSelfPrepare in
	 * place on its first one to five entries, so the caller's list objects change.
	 */
	private List<PartTypeInfos> partInfos;
	/**
	 * The row being bound by the current getView call. It is reassigned at the start of each call,
	 * and it refers to the same object held in partInfos at that position.
	 */
	private PartTypeInfos currentInfo;
	/**
	 * Per-position overrides: the first pair targets index 0, second index 1, and so on up to the
	 * fifth pair for index 4. A constructor that does not take a pair leaves both of its fields
	 * null.
	 */
	private String firstPartType;
	private String firstAllowSelfPrepare;
	private String secondPartType;
	private String secondAllowSelfPrepare;
	private String thirdPartType;
	private String thirdAllowSelfPrepare;
	/**
	 * Used to inflate rows, to build each SpinnerItemAdapter and as the handle passed to every
	 * PricePrefs, IdPrefs and ModelStore call.
	 */
	Context context;
	private String fourthPartType;
	private String fourthAllowSelfPrepare;
	private String fifthPartType;
	private String fifthAllowSelfPrepare;
	private ArrayList<First> firstItems;
	private ArrayList<Integer> pendingIds = new ArrayList<>();

	ArrayList<String> names = new ArrayList<>();
	/**
	 * Maps the index into oilPrices to a spinner index, with 0 meaning the first entry.
	 */
	Map<Integer, Integer> selectedIndexes = new HashMap<Integer, Integer>();
	/**
	 * Eight prices in the same order and with the same values as the 机油 price list built in
	 * getView; every constructor fills it, and selectedIndexes keys are indexes into it.
	 */
	ArrayList<Integer> oilPrices = new ArrayList<>();

	/**
	 * Takes overrides for index 0 only, leaving the second through fifth pairs null. It fills
	 * oilPrices first and then maps each index 0 to 7 to 0 in selectedIndexes.
	 */
	public PartAdapter(Context context, ArrayList<First> firstItems,
					   List<PartTypeInfos> partInfos, String firstPartType,
					   String firstAllowSelfPrepare) {
		super();
		this.context = context;
		this.partInfos = partInfos;
		this.firstItems = firstItems;
		this.firstPartType = firstPartType;
		this.firstAllowSelfPrepare = firstAllowSelfPrepare;

		// 手工添加 8 个价格
		oilPrices.add(525);
		oilPrices.add(479);
		oilPrices.add(383);
		oilPrices.add(327);
		oilPrices.add(445);
		oilPrices.add(206);
		oilPrices.add(212);
		oilPrices.add(461);

		// oilPrices already holds eight values here, so keys 0 through 7 each get 0.
		for (int i = 0; i < oilPrices.size(); i++) {
			selectedIndexes.put(i, 0); // 默认选第一项
		}

	}

	/**
	 * Same as the one-position constructor plus the override pair for index 1; the third to fifth
	 * pairs stay null.
	 */
	public PartAdapter(Context context, ArrayList<First> firstItems,
					   List<PartTypeInfos> partInfos, String firstPartType,
					   String firstAllowSelfPrepare, String secondPartType, String secondAllowSelfPrepare) {
		super();
		this.context = context;
		this.partInfos = partInfos;
		this.firstItems = firstItems;
		this.firstPartType = firstPartType;
		this.firstAllowSelfPrepare = firstAllowSelfPrepare;
		this.secondPartType = secondPartType;
		this.secondAllowSelfPrepare = secondAllowSelfPrepare;

		// 手工添加 8 个价格
		oilPrices.add(525);
		oilPrices.add(479);
		oilPrices.add(383);
		oilPrices.add(327);
		oilPrices.add(445);
		oilPrices.add(206);
		oilPrices.add(212);
		oilPrices.add(461);

		for (int i = 0; i < oilPrices.size(); i++) {
			selectedIndexes.put(i, 0); // 默认选第一项
		}

	}

	/**
	 * Takes override pairs for indexes 0, 1 and 2; the fourth and fifth pairs stay null.
	 */
	public PartAdapter(Context context, ArrayList<First> firstItems,
					   List<PartTypeInfos> partInfos, String firstPartType,
					   String firstAllowSelfPrepare, String secondPartType,
					   String secondAllowSelfPrepare, String thirdPartType,
					   String thirdAllowSelfPrepare) {
		super();
		this.context = context;
		this.partInfos = partInfos;
		this.firstItems = firstItems;
		this.firstPartType = firstPartType;
		this.firstAllowSelfPrepare = firstAllowSelfPrepare;
		this.secondPartType = secondPartType;
		this.secondAllowSelfPrepare = secondAllowSelfPrepare;
		this.thirdPartType = thirdPartType;
		this.thirdAllowSelfPrepare = thirdAllowSelfPrepare;

		// 手工添加 8 个价格
		oilPrices.add(525);
		oilPrices.add(479);
		oilPrices.add(383);
		oilPrices.add(327);
		oilPrices.add(445);
		oilPrices.add(206);
		oilPrices.add(212);
		oilPrices.add(461);

		for (int i = 0; i < oilPrices.size(); i++) {
			selectedIndexes.put(i, 0); // 默认选第一项
		}
	}

	/**
	 * Takes override pairs for indexes 0 to 3; only the fifth pair stays null.
	 */
	public PartAdapter(Context context, ArrayList<First> firstItems,
					   List<PartTypeInfos> partInfos, String firstPartType,
					   String firstAllowSelfPrepare, String secondPartType,
					   String secondAllowSelfPrepare, String thirdPartType,
					   String thirdAllowSelfPrepare, String fourthPartType,
					   String fourthAllowSelfPrepare) {
		super();
		this.context = context;
		this.partInfos = partInfos;
		this.firstItems = firstItems;
		this.firstPartType = firstPartType;
		this.firstAllowSelfPrepare = firstAllowSelfPrepare;
		this.secondPartType = secondPartType;
		this.secondAllowSelfPrepare = secondAllowSelfPrepare;
		this.thirdPartType = thirdPartType;
		this.thirdAllowSelfPrepare = thirdAllowSelfPrepare;
		this.fourthPartType = fourthPartType;
		this.fourthAllowSelfPrepare = fourthAllowSelfPrepare;


		// This loop runs before oilPrices is filled, so it sees size 0 and leaves selectedIndexes
		// empty. The other constructors put eight 0 entries here.
		for (int i = 0; i < oilPrices.size(); i++) {
			selectedIndexes.put(i, 0); // 默认选第一项
		}

		// 手工添加 8 个价格
		oilPrices.add(525);
		oilPrices.add(479);
		oilPrices.add(383);
		oilPrices.add(327);
		oilPrices.add(445);
		oilPrices.add(206);
		oilPrices.add(212);
		oilPrices.add(461);
	}

	/**
	 * Takes override pairs for all five positions, the most that getView copies into partInfos.
	 */
	public PartAdapter(Context context, ArrayList<First> firstItems,
					   List<PartTypeInfos> partInfos, String firstPartType,
					   String firstAllowSelfPrepare, String secondPartType,
					   String secondAllowSelfPrepare, String thirdPartType,
					   String thirdAllowSelfPrepare, String fourthPartType,
					   String fourthAllowSelfPrepare, String fifthPartType,
					   String fifthAllowSelfPrepare) {
		super();
		this.context = context;
		this.partInfos = partInfos;
		this.firstItems = firstItems;
		this.firstPartType = firstPartType;
		this.firstAllowSelfPrepare = firstAllowSelfPrepare;
		this.secondPartType = secondPartType;
		this.secondAllowSelfPrepare = secondAllowSelfPrepare;
		this.thirdPartType = thirdPartType;
		this.thirdAllowSelfPrepare = thirdAllowSelfPrepare;
		this.fourthPartType = fourthPartType;
		this.fourthAllowSelfPrepare = fourthAllowSelfPrepare;
		this.fifthPartType = fifthPartType;
		this.fifthAllowSelfPrepare = fifthAllowSelfPrepare;

		// 手工添加 8 个价格
		oilPrices.add(525);
		oilPrices.add(479);
		oilPrices.add(383);
		oilPrices.add(327);
		oilPrices.add(445);
		oilPrices.add(206);
		oilPrices.add(212);
		oilPrices.add(461);

		for (int i = 0; i < oilPrices.size(); i++) {
			selectedIndexes.put(i, 0); // 默认选第一项
		}

	}

	@Override
	public int getCount() {

		// One row per partInfos entry; the override fields play no part in the count.
		return partInfos.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the PartTypeInfos at that position, typed as Object as BaseAdapter requires.
		return partInfos.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position itself serves as the row id, so ids follow list order rather than the row's
		// content.
		return position;
	}

	/**
	 * Binds one row. The category blocks run one after another rather than as an else-if chain, so
	 * every block whose Name differs from this row clears its own slots. For example, a matching
	 * 机油 row sets price slot 1, after which each later block, from 机油滤清器 on, sees a different Name
	 * and clears its slot, up to slot 17.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SpinnerViewHolder holder;
		// Inflates only when no recycled view is passed in. The holder is stored as the view's
		// tag, so a recycled row reuses its looked-up views instead of calling findViewById again.
		if (convertView == null) {
			holder = new SpinnerViewHolder(this);
			// Inflated with a null parent, so the list view attaches the row itself and the root's
			// layout parameters are not resolved against the parent here.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_car_caretype_info, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_partName);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_partType);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_partAllow);
			holder.spinner = (Spinner) convertView.findViewById(R.id.sp);
			convertView.setTag(holder);
		} else {
			holder = (SpinnerViewHolder) convertView.getTag();
		}

		// On the first getView call the comparisons below see the PartType values the list arrived
		// with. The override block further down then rewrites them, so later calls on a list of
		// one to five entries compare the constructor values instead.
		currentInfo = partInfos.get(position);
		// Prints the Name and PartType of every bound row to standard output.
		System.out.println(currentInfo.Name+"-----------"+currentInfo.PartType);
		// Name selects the category, and PartType must also equal a fixed string before the
		// spinner is set up. A row with a matching Name but another PartType neither sets nor
		// clears this category's slots.
		if (currentInfo.Name.equals("机油")) {

			if (currentInfo.PartType.equals("美孚 美孚1号 0W-40")){
				holder.spinner.setVisibility(View.VISIBLE);

				// The lists names, prices, codes and ids are index-aligned, so entry i of each
				// describes one option. For example, index 3 is 壳牌 蓝喜力HX7 5W-40 at 327 with id 25
				// and code 1. This local list shadows the names field.
				ArrayList<String> names = new ArrayList<>();
				names.add("美孚  美孚1号  0W-40");
				names.add("壳牌 灰喜力ULTRA 5W-40");
				names.add("嘉实多 磁护 SN 5W-40");
				names.add("壳牌 蓝喜力HX7 5W-40");
				names.add("嘉实多 极护 SN 0W-40");
				names.add("嘉实多 金嘉护 SN 10W-40");
				names.add("壳牌 黄喜力HX5 10W-40");
				names.add("马石油欣腾3000 5W-30/40");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(525);
				prices.add(479);
				prices.add(383);
				prices.add(327);
				prices.add(445);
				prices.add(206);
				prices.add(212);
				prices.add(461);
				//种类
				ArrayList<String> codes = new ArrayList<>();
				codes.add("1");
				codes.add("1");
				codes.add("1");
				codes.add("1");
				codes.add("1");
				codes.add("1");
				codes.add("1");
				codes.add("1");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("23");
				ids.add("24");
				ids.add("30");
				ids.add("25");
				ids.add("27");
				ids.add("28");
				ids.add("26");
				ids.add("48");
				//默认

				PricePrefs.setPrice1(context, prices.get(0));
				// Index 0 of each list is stored as the default as soon as the row is bound: price
				// 525, id 23 and code 1 for this category.
				IdPrefs.setId(context, ids.get(0));
				ModelStore.setProjectId1(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				// Each bind creates a new listener carrying this row's lists and position. It
				// replaces any listener a recycled view still held from the row it showed before.
				holder.spinner
						.setOnItemSelectedListener(new FirstSpinnerListener(this,position,holder,names,prices,ids,codes));

			}

		}else {
			// Runs for every row whose Name is not 机油, emptying slot 1 in all three stores.
			IdPrefs.clearId(context);
			PricePrefs.clearPrice1(context);
			ModelStore.clearProjectId1(context);

		}

		if (currentInfo.Name.equals("机油滤清器")) {

			// A single option, 马勒 at 29. It writes price slot 2 and, on other rows, is cleared
			// through the slot-2 and IdInfo1 calls.
			if (currentInfo.PartType.equals("马勒")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("马勒");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(29);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("1");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("1");

				PricePrefs.setPrice2(context, prices.get(0));
				IdPrefs.setIdInfo1(context, codes.get(0));
				ModelStore.setProjectId2(context, ids.get(0));
				holder.spinner.setAdapter(spinnerAdapter);

				// SecondLevelSelectListener receives codes before ids, while the other listeners
				// built in this method receive ids before codes.
				holder.spinner
						.setOnItemSelectedListener(new SecondLevelSelectListener(this,holder,names,prices,codes,ids,position));

			}

		}else {

			PricePrefs.clearPrice2(context);
			// Runs for every row whose Name is not 机油滤清器.
			IdPrefs.clearIdInfo1(context);
			ModelStore.clearProjectId2(context);
		}

		//服务费
		if (currentInfo.Name.equals("服务费")) {

			// 服务费 rows pass through three blocks with the same Name test (this one, 雨刮服务费 and
			// 电瓶服务费), and each block checks its own PartType. 大保养服务费 writes 149 to price slot 5
			// with id 40.
			if (currentInfo.PartType.equals("大保养服务费")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("大保养服务费");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(149);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("1");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("40");

				PricePrefs.setPrice5(context, prices.get(0));
				IdPrefs.setIdInfo4(context, ids.get(0));
				ModelStore.setProjectId5(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new ThirdLevelSelectListener(this,holder,names,prices,ids,codes,position));

			}

			// This is a separate if rather than an else of the check above, but the two cannot
			// both match because a row has one PartType. 小保养服务费 writes 99 to the same slot 5 with
			// id 42, so slot 5 holds whichever of the two was bound last.
			if (currentInfo.PartType.equals("小保养服务费")) {

				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("小保养服务费");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(99);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("1");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("42");

				PricePrefs.setPrice5(context, prices.get(0));
				IdPrefs.setIdInfo4(context, ids.get(0));
				ModelStore.setProjectId5(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new FourthLevelSelectListener(this,holder,names,prices,ids,codes,position));

			}

		}else {

			// Clears slot 5 only when Name differs. A 服务费 row of another PartType, such as
			// 电瓶更换服务费, leaves slot 5 as it was.
			PricePrefs.clearPrice5(context);
			IdPrefs.clearIdInfo4(context);
			ModelStore.clearProjectId5(context);

		}


		//空气滤清器
		if (currentInfo.Name.equals("空气滤清器")) {

			// Two options: index 0 is 汉格斯特 Hengst at 69 with id 13, and index 1 is 曼牌 Mann at 89
			// with id 11. Index 0 is stored in price slot 3.
			if (currentInfo.PartType.equals("汉格斯特 Hengst")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("汉格斯特 Hengst");
				names.add("曼牌 Mann");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(69);
				prices.add(89);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("1");
				codes.add("1");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("13");
				ids.add("11");

				PricePrefs.setPrice3(context, prices.get(0));
				IdPrefs.setIdInfo2(context, ids.get(0));
				ModelStore.setProjectId3(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new FifthLevelSelectListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 空气滤清器.
			PricePrefs.clearPrice3(context);
			IdPrefs.clearIdInfo2(context);
			ModelStore.clearProjectId3(context);


		}

		//空调滤清器
		if (currentInfo.Name.equals("空调滤清器")) {

			// Two options: 三效 at 79 with id 18, and 四效 at 129 with id 19. The first is stored in
			// price slot 4.
			if (currentInfo.PartType.equals("三效空调滤清器")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("三效空调滤清器");
				names.add("四效空调滤清器");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(79);
				prices.add(129);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("1");
				codes.add("1");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("18");
				ids.add("19");

				PricePrefs.setPrice4(context, prices.get(0));
				IdPrefs.setIdInfo3(context, ids.get(0));
				ModelStore.setProjectId4(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new SixthLevelSelectListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 空调滤清器.
			PricePrefs.clearPrice4(context);
			IdPrefs.clearIdInfo3(context);
			ModelStore.clearProjectId4(context);
		}

		//防霾空滤
		if (currentInfo.Name.equals("防霾空滤")) {

			// A single option at 149 with id 20 and code 3, stored in price slot 6.
			if (currentInfo.PartType.equals("专属PM2.5滤芯")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("专属PM2.5滤芯");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(149);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("3");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("20");

				PricePrefs.setPrice6(context, prices.get(0));
				IdPrefs.setIdInfo5(context, ids.get(0));
				ModelStore.setProjectId6(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new SeventhLevelSelectListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 防霾空滤.
			PricePrefs.clearPrice6(context);
			IdPrefs.clearIdInfo5(context);
			ModelStore.clearProjectId6(context);
		}

		//空调清洗剂

		if (currentInfo.Name.equals("空调清洗剂")) {

			// Name and PartType are the same string for this category. It writes 99 with id 31 and
			// code 5 to slot 7.
			if (currentInfo.PartType.equals("空调清洗剂")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("空调清洗剂");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(99);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("5");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("31");

				PricePrefs.setPrice7(context, prices.get(0));
				IdPrefs.setIdInfo6(context, ids.get(0));
				ModelStore.setProjectId7(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				// Unlike most listeners built here, this one is constructed without the row
				// position.
				holder.spinner
						.setOnItemSelectedListener(new EighthLevelSelectListener(this,holder,names,prices,ids,codes));


			}

		}else {
			// Runs for every row whose Name is not 空调清洗剂.
			PricePrefs.clearPrice7(context);
			IdPrefs.clearIdInfo6(context);
			ModelStore.clearProjectId7(context);

		}
		//空调杀菌剂
		if (currentInfo.Name.equals("空调杀菌剂")) {

			// A single option at 149 with id 38 and code 6, stored in slot 8.
			if (currentInfo.PartType.equals("空调深度除菌剂")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("空调深度除菌剂");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(149);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("6");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("38");

				PricePrefs.setPrice8(context, prices.get(0));
				IdPrefs.setIdInfo7(context, ids.get(0));
				ModelStore.setProjectId8(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new NinthLevelSelectListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 空调杀菌剂.
			PricePrefs.clearPrice8(context);
			IdPrefs.clearIdInfo7(context);
			ModelStore.clearProjectId8(context);

		}
		//玻璃镀膜剂
		if (currentInfo.Name.equals("玻璃镀膜剂")) {

			// PartType must match the whole combined string, slashes included. It writes 99 with
			// id 36 and code 8 to slot 9.
			if (currentInfo.PartType.equals("玻璃去油膜清洁剂/驱水剂/倒车镜驱水剂")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("玻璃去油膜清洁剂/驱水剂/倒车镜驱水剂");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(99);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("8");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("36");

				PricePrefs.setPrice9(context, prices.get(0));
				IdPrefs.setIdInfo8(context, ids.get(0));
				ModelStore.setProjectId9(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new SecondSpinnerListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 玻璃镀膜剂.
			PricePrefs.clearPrice9(context);
			IdPrefs.clearIdInfo8(context);
			ModelStore.clearProjectId9(context);

		}

		//发动机舱清洗剂
		if (currentInfo.Name.equals("发动机舱清洗剂")) {

			// A single option at 99 with id 37 and code 9, stored in slot 10.
			if (currentInfo.PartType.equals("发动机外部清洗剂/线路保护剂/表板蜡")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("发动机外部清洗剂/线路保护剂/表板蜡");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(99);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("9");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("37");

				PricePrefs.setPrice10(context, prices.get(0));
				IdPrefs.setIdInfo9(context, ids.get(0));
				ModelStore.setProjectId10(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new ThirdSpinnerListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 发动机舱清洗剂.
			PricePrefs.clearPrice10(context);
			IdPrefs.clearIdInfo9(context);
			ModelStore.clearProjectId10(context);

		}
		//车门润滑剂
		if (currentInfo.Name.equals("车门润滑剂")) {

			// A single option at 49 with id 39 and code 11, stored in slot 11.
			if (currentInfo.PartType.equals("车门润滑剂")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("车门润滑剂");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(49);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("11");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("39");

				PricePrefs.setPrice11(context, prices.get(0));
				IdPrefs.setIdInfo10(context, ids.get(0));
				ModelStore.setProjectId11(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new FourthSpinnerListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 车门润滑剂.
			PricePrefs.clearPrice11(context);
			IdPrefs.clearIdInfo10(context);
			ModelStore.clearProjectId11(context);

		}
		//轮毂清洗剂
		if (currentInfo.Name.equals("轮毂清洗剂")) {

			// A single option at 49 with id 35 and code 10, stored in slot 12.
			if (currentInfo.PartType.equals("轮毂清洗剂/轮胎宝")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("轮毂清洗剂/轮胎宝");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(49);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("10");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("35");

				PricePrefs.setPrice12(context, prices.get(0));
				IdPrefs.setIdInfo11(context, ids.get(0));
				ModelStore.setProjectId12(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new FifthSpinnerListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 轮毂清洗剂.
			PricePrefs.clearPrice12(context);
			IdPrefs.clearIdInfo11(context);
			ModelStore.clearProjectId12(context);

		}
		//全车安全检查
		if (currentInfo.Name.equals("全车安全检查")) {

			// A single option at 39 with id 41 and code 12, stored in slot 13.
			if (currentInfo.PartType.equals("全车安全检查")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("全车安全检查");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(39);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("12");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("41");

				PricePrefs.setPrice13(context, prices.get(0));
				IdPrefs.setIdInfo12(context, ids.get(0));
				ModelStore.setProjectId13(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new SixthSpinnerListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 全车安全检查.
			PricePrefs.clearPrice13(context);
			IdPrefs.clearIdInfo12(context);
			ModelStore.clearProjectId13(context);
		}
		//雨刮片
		if (currentInfo.Name.equals("雨刮片")) {

			// A single option at 184 with id 47 and code 4, stored in slot 14. Its listener is
			// also built without the position.
			if (currentInfo.PartType.equals("无骨雨刮")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("无骨雨刮");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(184);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("4");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("47");

				PricePrefs.setPrice14(context, prices.get(0));
				IdPrefs.setIdInfo13(context, ids.get(0));
				ModelStore.setProjectId14(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new SeventhSpinnerListener(this,holder,names,prices,ids,codes));


			}

		}else {

			// Runs for every row whose Name is not 雨刮片.
			PricePrefs.clearPrice14(context);
			IdPrefs.clearIdInfo13(context);
			ModelStore.clearProjectId14(context);
		}
		//雨刮服务费
		if (currentInfo.Name.equals("服务费")) {

			// This is the second block keyed on 服务费. For a 大保养服务费 row the Name test passes but the
			// PartType test fails, so slot 15 is neither set nor cleared. A matching row writes 29
			// with id 44 to slot 15.
			if (currentInfo.PartType.equals("雨刮片更换服务费")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("雨刮片更换服务费");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(29);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("4");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("44");

				PricePrefs.setPrice15(context, prices.get(0));
				IdPrefs.setIdInfo14(context, ids.get(0));
				ModelStore.setProjectId15(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new EighthSpinnerListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 服务费, so it clears slot 15 on every row outside
			// the fee category.
			PricePrefs.clearPrice15(context);
			IdPrefs.clearIdInfo14(context);
			ModelStore.clearProjectId15(context);

		}
		//电瓶
		if (currentInfo.Name.equals("电瓶")) {

			// A single option at 549 with id 49 and code 7, stored in slot 16.
			if (currentInfo.PartType.equals("风帆蓄电池20-72")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("风帆蓄电池20-72");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(549);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("7");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("49");

				PricePrefs.setPrice16(context, prices.get(0));
				IdPrefs.setIdInfo15(context, ids.get(0));
				ModelStore.setProjectId16(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new NinthSpinnerListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 电瓶.
			PricePrefs.clearPrice16(context);
			IdPrefs.clearIdInfo15(context);
			ModelStore.clearProjectId16(context);

		}
//电瓶服务费
		if (currentInfo.Name.equals("服务费")) {

			// This is the third block keyed on 服务费. 电瓶更换服务费 writes 79 with id 43 and code 7 to
			// slot 17, and FirstLevelSelectListener handles later selections.
			if (currentInfo.PartType.equals("电瓶更换服务费")){
				holder.spinner.setVisibility(View.VISIBLE);

				ArrayList<String> names = new ArrayList<>();
				names.add("电瓶更换服务费");
				SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context, names);
				//价格
				ArrayList<Integer> prices = new ArrayList<>();
				prices.add(79);
				ArrayList<String> codes = new ArrayList<>();
				codes.add("7");
				//Id
				ArrayList<String> ids = new ArrayList<>();
				ids.add("43");

				PricePrefs.setPrice17(context, prices.get(0));
				IdPrefs.setIdInfo16(context, ids.get(0));
				ModelStore.setProjectId17(context, codes.get(0));

				holder.spinner.setAdapter(spinnerAdapter);

				holder.spinner
						.setOnItemSelectedListener(new FirstLevelSelectListener(this,holder,names,prices,ids,codes,position));


			}

		}else {
			// Runs for every row whose Name is not 服务费, like the clears for slots 5 and 15.
			PricePrefs.clearPrice17(context);
			IdPrefs.clearIdInfo16(context);
			ModelStore.clearProjectId17(context);

		}
		// The title shows Name, which this method never rewrites.
		holder.titleView.setText(currentInfo.Name);
		// Copies the constructor overrides into partInfos on every bind, not just for this
		// position. For a list of three entries, indexes 0 to 2 get the first, second and third
		// pairs. With six or more entries nothing is rewritten, and a pair the chosen constructor
		// did not take is written as null.
		if (partInfos.size() == 1) {
			partInfos.get(0).PartType = firstPartType;
			partInfos.get(0).AllowSelfPrepare = firstAllowSelfPrepare;
		} else if (partInfos.size() == 2) {
			partInfos.get(0).PartType = firstPartType;
			partInfos.get(0).AllowSelfPrepare = firstAllowSelfPrepare;
			partInfos.get(1).PartType = secondPartType;
			partInfos.get(1).AllowSelfPrepare = secondAllowSelfPrepare;
		} else if (partInfos.size() == 3) {
			partInfos.get(0).PartType = firstPartType;
			partInfos.get(0).AllowSelfPrepare = firstAllowSelfPrepare;
			partInfos.get(1).PartType = secondPartType;
			partInfos.get(1).AllowSelfPrepare = secondAllowSelfPrepare;
			partInfos.get(2).PartType = thirdPartType;
			partInfos.get(2).AllowSelfPrepare = thirdAllowSelfPrepare;
		} else if (partInfos.size() == 4) {
			partInfos.get(0).PartType = firstPartType;
			partInfos.get(0).AllowSelfPrepare = firstAllowSelfPrepare;
			partInfos.get(1).PartType = secondPartType;
			partInfos.get(1).AllowSelfPrepare = secondAllowSelfPrepare;
			partInfos.get(2).PartType = thirdPartType;
			partInfos.get(2).AllowSelfPrepare = thirdAllowSelfPrepare;
			partInfos.get(3).PartType = fourthPartType;
			partInfos.get(3).AllowSelfPrepare = fourthAllowSelfPrepare;

		} else if (partInfos.size() == 5) {
			partInfos.get(0).PartType = firstPartType;
			partInfos.get(0).AllowSelfPrepare = firstAllowSelfPrepare;
			partInfos.get(1).PartType = secondPartType;
			partInfos.get(1).AllowSelfPrepare = secondAllowSelfPrepare;
			partInfos.get(2).PartType = thirdPartType;
			partInfos.get(2).AllowSelfPrepare = thirdAllowSelfPrepare;
			partInfos.get(3).PartType = fourthPartType;
			partInfos.get(3).AllowSelfPrepare = fourthAllowSelfPrepare;
			partInfos.get(4).PartType = fifthPartType;
			partInfos.get(4).AllowSelfPrepare = fifthAllowSelfPrepare;

		}
		// currentInfo is the same object as partInfos.get(position), so the type and self-prepare
		// texts already show the values copied in just above.
		holder.nameView.setText(currentInfo.PartType);
		holder.priceView.setText(currentInfo.AllowSelfPrepare);

		// Returns the inflated or recycled row, now bound to this position.
		return convertView;
	}

}
