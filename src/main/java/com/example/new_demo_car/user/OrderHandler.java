/*
 * Receives the codes that OrderLoadTask and CarLoadTask post to UserFragment's handler and updates
 * the lists on the handler's thread. Data comes through owner.orders and owner.carRecords, which
 * the tasks assign before posting, so msg.obj is never read. Codes 3 and 4 only show toasts.
 */
package com.example.new_demo_car.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.CarRecordAdapter;
import com.example.new_demo_car.adapter.MyOrderAdapter;

class OrderHandler extends Handler {

    final UserFragment owner;

    OrderHandler(UserFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                MyOrderAdapter orderAdapter = new MyOrderAdapter(owner.context, owner.orders);
                owner.orderList.setAdapter(orderAdapter);
                //点击某一项订单时
                owner.orderList.setOnItemClickListener(new OrderItemClickListener(this));
            }
            break;
            case 2: {
                // Stored on owner rather than in a local, as the order adapter is above.
                owner.carAdapter = new CarRecordAdapter(owner.context, owner.carRecords);
                owner.carList.setAdapter(owner.carAdapter);
            }
            break;
            case 3:
                Toast.makeText(owner.context, "没有记录", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // owner.context, not getActivity(): the user may have left the tab meanwhile.
                Toast.makeText(owner.context, "网络连接失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
