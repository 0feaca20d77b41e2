/*
 * Opens OrderDetailActivity for the tapped order row and copies the order's summary fields into
 * the Intent as extras. It also flattens the parts of the order's first vehicle entry into three
 * parallel lists on UserFragment, which it reaches through the OrderHandler that created it.
 */
package com.example.new_demo_car.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.ui.OrderDetailActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener{

    final OrderHandler handler;
    OrderItemClickListener(OrderHandler handler){
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // These lists are shared fields reused on every tap, so they are emptied first; otherwise
        // the previous order's parts would carry over.
        handler.owner.partNames.clear();
        handler.owner.partTypeNames.clear();
        handler.owner.prices.clear();
        // Only vehicleCarCares.get(0) is read, so each order needs at least one entry. The three
        // lists stay aligned, so index k in each is the same part. For example, two care items
        // with 2 and 1 parts give three entries in each list.
        for(int i = 0;i<handler.owner.orders.get(position).vehicleCarCares.get(0).carCares.size();i++){
            for(int j = 0;j<handler.owner.orders.get(position).vehicleCarCares.get(0).carCares.get(i).partAndPrices.size();j++){
                handler.owner.partNames.add(handler.owner.orders.get(position).vehicleCarCares.get(0).carCares.get(i).partAndPrices.get(j).PartName);
                handler.owner.partTypeNames.add(handler.owner.orders.get(position).vehicleCarCares.get(0).carCares.get(i).partAndPrices.get(j).PartTypeName);
                handler.owner.prices.add(handler.owner.orders.get(position).vehicleCarCares.get(0).carCares.get(i).partAndPrices.get(j).Price);
            }
        }
        // position is used directly as an index into owner.orders, so the list's rows must follow
        // that list's order.
        Intent intent = new Intent(handler.owner.getActivity(),OrderDetailActivity.class);
        intent.putExtra("Id",handler.owner.orders.get(position).Id);//订单ID
        intent.putExtra("UserName",handler.owner.orders.get(position).UserName);
        intent.putExtra("CarType",handler.owner.orders.get(position).vehicleCarCares.get(0).VehicleName);//车型
        intent.putExtra("PlateNumber","");
        intent.putExtra("ExternalOrderId",handler.owner.orders.get(position).ExternalOrderId);//订单编号
        intent.putExtra("MaintenanceTime",handler.owner.orders.get(position).BookTime);//保养时间
        intent.putExtra("OrderState",handler.owner.orders.get(position).StatusName);//订单状态
        intent.putExtra("OrderFee",handler.owner.orders.get(position).ServiceFee);//订单费用
        intent.putExtra("ActuallyPay",handler.owner.orders.get(position).ServiceFeeReceived);//实付款
        intent.putExtra("PayMethod",handler.owner.orders.get(position).PaymentStatusName);//付款状态
        intent.putExtra("ProjectName",handler.owner.orders.get(position).vehicleCarCares.get(0).CarCaresNameForWeb);//保养项目
        intent.putStringArrayListExtra("PartNamearrayList", handler.owner.partNames);
        intent.putStringArrayListExtra("PartTypeNamearrayList", handler.owner.partTypeNames);
        intent.putStringArrayListExtra("PricearrayList", handler.owner.prices);
        handler.owner.startActivity(intent);
    }
}
