/*
 * Shows a full-width popup holding a grid of share targets and forwards a tap on one to the
 * matching social-sharing helper. The constructor keeps the link, title and description, then
 * fills the grid from two resource arrays through getData. onItemClick branches on the tapped
 * position, creates the needed helper on first use, starts the share and then dismisses the popup.
 * Because the grid order comes from the array order, the resource arrays and the switch cases must
 * stay in the same sequence.
 */
package com.zentelix.stopcry.wigets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zentelix.stopcry.R;
import com.zentelix.stopcry.sdktool.SinaWeiBoHelper;
import com.zentelix.stopcry.sdktool.TencentHelper;
import com.zentelix.stopcry.sdktool.WeChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareWindow extends PopupWindow implements AdapterView.OnItemClickListener
{

    /**
     * Kept for building helpers and showing toasts after the popup is created.
     */
    private Activity mActivity;
    private String mUrl;
    private String mTitle;
    private String mDescription;

    /**
     * Created lazily on the first tap that needs them and reused on later taps while this popup
     * exists.
     */
    private WeChatHelper weChatHelper;
    private SinaWeiBoHelper weiBoHelper;
    private TencentHelper tencentHelper;

    @SuppressWarnings("deprecation")
    public ShareWindow(Activity context, String url, String title, String description)
    {
        super(context);
        mActivity = context;
        // The inflated layout must contain the gv_share grid, or the cast and the listener call
        // fail.
        View menuView = View.inflate(context, R.layout.dialog_share, null);
        GridView gv_share = (GridView) menuView.findViewById(R.id.gv_share);

        mUrl=url;
        mTitle=title;
        mDescription=description;

        gv_share.setOnItemClickListener(this);
        this.setContentView(menuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置view宽度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        // The "pic" and "title" keys must match the map keys written in getData, or the icon and
        // label views stay empty.
        SimpleAdapter adapter = new SimpleAdapter(context, getData(context),
                R.layout.grid_item_share, new String[] { "pic", "title" }, new int[] {
                R.id.iv_share_item, R.id.tv_share_item });
        gv_share.setAdapter(adapter);
        // Gives the window an empty, non-null background drawable.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.update();
    }

    /**
     * 确定好点击/选择的数据项。
     * 持久化一些工具对象。
     * 执行相应的分享逻辑。
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        // Positions 0 and 1 differ only in the last flag passed to share2WeChat; 3 and 4 share one
        // helper but build different bundles. Any other position only closes the popup.
        switch (position)
        {
            case 0:
                if (weChatHelper == null)
                    weChatHelper = new WeChatHelper(mActivity);

                // Checks that the app is installed before sharing; otherwise a short toast is
                // shown and the popup still closes.
                if(weChatHelper.getApi().isWXAppInstalled()) {
                    weChatHelper.share2WeChat(mUrl, mTitle, mDescription, false);
                } else {
                    Toast.makeText(mActivity,"您还未安装微信", Toast.LENGTH_SHORT).show();
                }

                break;
            case 1:
                if (weChatHelper == null)
                    weChatHelper = new WeChatHelper(mActivity);

                if(weChatHelper.getApi().isWXAppInstalled()) {
                    weChatHelper.share2WeChat(mUrl, mTitle, mDescription, true);
                } else {
                    Toast.makeText(mActivity,"您还未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // This path ignores the stored link, title and description.
                if(weiBoHelper==null)
                    weiBoHelper=new SinaWeiBoHelper(mActivity);

                weiBoHelper.sinaShare();
                break;
            case 3:
                // The "imageUrl" value is a single string here, but a string list in case 4.
                if (tencentHelper == null)
                    tencentHelper = new TencentHelper(mActivity);

                Bundle params = new Bundle();
                params.putString("title", mTitle);
                params.putString("targetUrl", mUrl);
                params.putString("summary", mDescription);
                params.putString("imageUrl", "http://cdn.example/share_icon.png");
                params.putString("appName", "com.zentelix.stopcry");
                params.putInt("req_type", 1);
                tencentHelper.doShareToQQ(params);
                break;
            case 4:
                if (tencentHelper == null)
                    tencentHelper = new TencentHelper(mActivity);

                Bundle paramsZone = new Bundle();
                paramsZone.putString("title", mTitle);
                paramsZone.putString("targetUrl", mUrl);
                paramsZone.putString("summary", mDescription);
                ArrayList<String> images = new ArrayList<String>();
                images.add("http://cdn.example/share_icon.png");
                paramsZone.putStringArrayList("imageUrl", images);
                paramsZone.putString("appName", "com.zentelix.stopcry");
                paramsZone.putInt("req_type", 1);
                tencentHelper.doShareToQzone(paramsZone);
                break;
        }

        // Runs after every branch, including unmatched positions, so a tap always closes the
        // popup.
        this.dismiss();
    }

    /**
     * 初始化view与数据项的对应关系
     */
    private ArrayList<? extends Map<String, ?>> getData(Context context)
    {
        // Raw collections are used so each map can hold both an int resource id and a string.
        ArrayList list= new ArrayList();
        String[] labels = context.getResources().getStringArray(R.array.share_laber);
        // Indexed with the same i as labels, so the icon array needs at least as many entries;
        // with a label at index 2 and no icon there, getResourceId returns the fallback 0.
        TypedArray iconTypedArray = context.getResources().obtainTypedArray(R.array.share_icon);
        for (int i = 0; i < labels.length; i++)
        {
            HashMap map = new HashMap();
            map.put("pic", iconTypedArray.getResourceId(i, 0));
            map.put("title", labels[i]);
            list.add(map);
        }
        // Recycled once the loop has read every id, since the ids are not needed after that.
        iconTypedArray.recycle();
        return list;
    }
}
