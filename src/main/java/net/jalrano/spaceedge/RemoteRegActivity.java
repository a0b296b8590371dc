/*
 * Drives a form for registering a remote. The user picks an appliance category, an optional
 * sub-category or control method, a kind and a brand, then enters a name, count and year; the next
 * button posts these to the server through RegRemoteTask. Spinner selections chain together:
 * choosing a category sets facType and starts FacKindListTask and GetBrandListTask. Their
 * callbacks fill parallel name and code lists and hand the names to handlers that rebuild the
 * spinner adapters. The code lists are indexed by spinner position, so each must stay in step with
 * its spinner's adapter.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.FacKindListTask;
import app.network.task.GetBrandListTask;
import app.network.task.RegRemoteTask;

import java.util.ArrayList;

import net.jalrano.spaceedge.vo.Brand;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.FacKind;

public class RemoteRegActivity extends LoadingActivity implements FacKindListTask.FacKindCallback, GetBrandListTask.BrandListCallback, RegRemoteTask.RegRemoteListener {

    @BindView(R.id.et_brand_name)
    public EditText et_brand_name;

    @BindView(R.id.sp_brand)
    public Spinner sp_brand;

    @BindView(R.id.sp_control_type)
    public Spinner sp_control_type;

    @BindView(R.id.sp_fac_kind)
    public Spinner sp_fac_kind;

    @BindView(R.id.sp_fac_type)
    public Spinner sp_fac_type;

    @BindView(R.id.sp_fac_type_sub)
    public Spinner sp_fac_type_sub;

    @BindView(R.id.tv_remote_count)
    public TextView tv_remote_count;

    @BindView(R.id.tv_remote_name)
    public TextView tv_remote_name;

    @BindView(R.id.tv_remote_year)
    public TextView tv_remote_year;

    @BindView(R.id.txt_title)
    public TextView txt_title;

    /**
     * Server brand IDs in the same order as brandNames and sp_brand's entries. Index 0 is the
     * placeholder with an empty code, and the last entry is the free-entry choice with code "0".
     */
    public ArrayList<String> brandCodes;

    /**
     * Read from the intent in onCreate; its sid is sent as did on save.
     */
    public Device device;

    /**
     * Category number sent as fac_type. It is not always the category spinner position: the
     * sub-categories set 6 or 7, and position 7 maps to 8.
     */
    public int facType;

    /**
     * Kind codes parallel to sp_fac_kind's entries, with an empty code at index 0 for the
     * placeholder.
     */
    public ArrayList<String> facKindCodes;

    /**
     * All three listener fields point at this activity once onCreate runs, and the network tasks
     * are given these fields as their callbacks.
     */
    public FacKindListTask.FacKindCallback facKindListener;

    public GetBrandListTask.BrandListCallback brandListListener;

    public ArrayList<String> brandNames;

    public RegRemoteTask.RegRemoteListener saveListener;

    // arg1 1 shows a short toast, arg1 2 a long one
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so toasts show on the UI thread whatever thread sends the
        // message; arg1 values other than 1 and 2 are ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                Toast.makeText(RemoteRegActivity.this.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == 2) {
                Toast.makeText(RemoteRegActivity.this.context, (String) msg.obj, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Built without an explicit looper, so it uses the looper of the thread that constructs the
     * activity, which is the main thread. Sending here therefore moves adapter changes onto the UI
     * thread. msg.obj must be an ArrayList<String> of kind names.
     */
    public Handler facKindHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ArrayAdapter<String> facKindAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, (ArrayList<String>) msg.obj);
            facKindAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_fac_kind.setAdapter(facKindAdapter);
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // by default.
            return false;
        }
    });
    /**
     * Ignores msg.obj and reads the brandNames field when the message is handled, so if brandNames
     * is replaced before then, the newer list is shown.
     */
    public Handler brandHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, brandNames);
            brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_brand.setAdapter(brandAdapter);
            return false;
        }
    });

    /**
     * Builds names and codes in step, with the placeholder at index 0. For example, two kinds give
     * three names and three codes, and the spinner shows the placeholder plus both kinds. A null
     * list shows only the placeholder. A non-null empty list returns without sending, which leaves
     * the spinner's previous adapter in place while facKindCodes holds just the placeholder code.
     */
    public void populateFacKinds(ArrayList<FacKind> facKinds) {
        facKindCodes = new ArrayList<>();
        ArrayList<String> kindNames = new ArrayList<>();
        kindNames.add("종류");
        facKindCodes.add("");
        if (facKinds != null) {
            for (FacKind item : facKinds) {
                kindNames.add(item.getKindName());
                facKindCodes.add(item.getFacKind());
            }
            if (kindNames.size() <= 1) {
                return;
            }
        }
        Message msg = facKindHandler.obtainMessage();
        msg.obj = kindNames;
        facKindHandler.sendMessage(msg);
    }

    /**
     * Always appends the free-entry brand with code "0" after the server brands, so even a null
     * list gives two entries: the placeholder at 0 and the free entry at 1. For example, three
     * server brands give five entries, with the free entry at index 4.
     */
    @Override
    public void populateBrands(ArrayList<Brand> brands) {
        brandNames = new ArrayList<>();
        brandCodes = new ArrayList<>();
        brandNames.add("브랜드");
        brandCodes.add("");
        if (brands != null) {
            for (Brand item : brands) {
                brandNames.add(item.brandName);
                brandCodes.add(item.brandId);
            }
        }
        brandNames.add("기타");
        brandCodes.add("0");
        // Both lists are fully built before sending, because the handler reads brandNames when it
        // runs.
        Message msg = brandHandler.obtainMessage();
        msg.obj = brandNames;
        brandHandler.sendMessage(msg);
    }

    /**
     * Vibrates for 500 ms and shows the server message as a long toast. The activity finishes 2
     * seconds later, so the toast is seen before the screen closes.
     */
    @Override
    public void onSaveSuccess(String msg) {
        this.vibrator.vibrate(500);
        Message message = this.messageHandler.obtainMessage();
        message.obj = msg;
        message.arg1 = 2;
        this.messageHandler.sendMessage(message);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 2000L);
    }

    /**
     * The form stays open with its entries so the user can retry; only a long toast is shown.
     */
    @Override
    public void onSaveFail(String msg) {
        Message message = this.messageHandler.obtainMessage();
        message.obj = msg;
        message.arg1 = 2;
        this.messageHandler.sendMessage(message);
    }

    /**
     * Exit and cancel both just finish. Next checks the fields in a fixed order and stops at the
     * first problem with a short toast: brand chosen, name, count, a four-character year, a
     * control method when category position 5 is selected, and a typed name for the free-entry
     * brand. Only when all pass is RegRemoteTask started.
     */
    @OnClick({R.id.btn_exit, R.id.iv_next_btn, R.id.iv_cancel_btn})
    public void onButtonClicked(View v) {
        this.vibrator.vibrate(100);
        int id = v.getId();
        if (id != R.id.btn_exit && id != R.id.iv_cancel_btn) {
            if (id == R.id.iv_next_btn) {
                Message msg;
                if (this.sp_brand.getSelectedItemPosition() == 0) {
                    msg = new Message();
                    msg.obj = "브랜드를 선택하여 주십시요!";
                    msg.arg1 = 1;
                    this.messageHandler.sendMessage(msg);
                } else if (this.tv_remote_name.getText().toString().length() == 0) {
                    msg = new Message();
                    msg.obj = "리모컨 이름을 입력해 주세요!";
                    msg.arg1 = 1;
                    this.messageHandler.sendMessage(msg);
                } else if (this.tv_remote_count.getText().toString().length() == 0) {
                    msg = new Message();
                    msg.obj = "등록하신 동일한 가전의 수를 입력해 주세요!";
                    msg.arg1 = 1;
                    this.messageHandler.sendMessage(msg);
                } else if (this.tv_remote_year.getText().toString().length() == 4) {
                    // Position 5 is the only category that shows the control method spinner, where
                    // index 0 means none chosen.
                    if (this.sp_fac_type.getSelectedItemPosition() == 5 && this.sp_control_type.getSelectedItemPosition() == 0) {
                        msg = new Message();
                        msg.obj = "제어방식을 선택해 주십시요!";
                        msg.arg1 = 1;
                        this.messageHandler.sendMessage(msg);
                        return;
                    }
                    ContentValues postData = new ContentValues();
                    // session is inherited from LoadingActivity and supplies the member sid.
                    postData.put("m_sid", this.session.getMbrSid());
                    postData.put("did", this.device.getSid());
                    postData.put("name", this.tv_remote_name.getText().toString());
                    postData.put("fac_type", facType);
                    // The kind code is looked up by the kind spinner's position, which relies on
                    // facKindCodes matching that spinner's adapter.
                    postData.put("fac_kind", this.facKindCodes.get(this.sp_fac_kind.getSelectedItemPosition()));
                    postData.put("fac_cnt", this.tv_remote_count.getText().toString());
                    // control_type is sent only for category position 5, matching the check above.
                    if (this.sp_fac_type.getSelectedItemPosition() == 5) {
                        postData.put("control_type", this.sp_control_type.getSelectedItemPosition());
                    }
                    // brand code "0" means the user types the brand name
                    if (!this.brandCodes.get(this.sp_brand.getSelectedItemPosition()).equals("0")) {
                        // For a listed brand, its spinner label is sent as the name.
                        postData.put("brand_name", this.brandNames.get(this.sp_brand.getSelectedItemPosition()));
                    } else if (this.et_brand_name.getText().toString().trim().equals("")) {
                        msg = new Message();
                        msg.obj = "브랜드 이름을 입력해 주십시요!";
                        msg.arg1 = 1;
                        this.messageHandler.sendMessage(msg);
                        return;
                    } else {
                        // The typed name is sent as entered, without trimming; only the emptiness
                        // check trims it.
                        postData.put("brand_name", this.et_brand_name.getText().toString());
                    }
                    // The code at the same position: a server ID, or "0" for a typed brand.
                    postData.put("brand_id", this.brandCodes.get(this.sp_brand.getSelectedItemPosition()));
                    postData.put("set_year", this.tv_remote_year.getText().toString());
                    // The task reports back through saveListener, the RegRemoteListener this
                    // activity implements.
                    RegRemoteTask regRemoteTask = new RegRemoteTask(this.context, "http://203.0.113.10:8080/set_remote_add.do", postData, this.saveListener);
                    regRemoteTask.execute();
                } else {
                    msg = new Message();
                    msg.obj = "연도를 확인하여 주십시요(예 : 2020)";
                    msg.arg1 = 1;
                    this.messageHandler.sendMessage(msg);
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_reg);
        ButterKnife.bind(this);
        // The Device arrives as a Serializable extra under the key device.
        this.device = (Device) getIntent().getSerializableExtra("device");
        this.facKindListener = this;
        this.brandListListener = this;
        this.saveListener = this;
        this.txt_title.setText("리모컨 등록");
        // Changing the control method requests the brand list again for the current facType, with
        // control_type set to the chosen position.
        this.sp_control_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
                Log.e("sp_fac_type position", "" + position);
                ContentValues postData = new ContentValues();
                postData.put("m_sid", RemoteRegActivity.this.session.getMbrSid());
                postData.put("fac_type", RemoteRegActivity.this.facType);
                postData.put("control_type", position);
                GetBrandListTask getBrandListTask = new GetBrandListTask(RemoteRegActivity.this.context, "http://203.0.113.10:8080/get_brand_list.do", postData, RemoteRegActivity.this.brandListListener);
                getBrandListTask.execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Category spinner. Position 0 resets kinds and brands to placeholders. Position 6 reveals
        // the sub-category spinner and leaves facType to it. Position 5 shows the control method
        // spinner and sends control_type with the brand request. Any other position sets facType
        // directly, with 7 mapped to 8; for example, position 3 sends fac_type 3.
        this.sp_fac_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
                Log.e("position", "" + position);
                if (position > 0) {
                    // Position 6 does not set facType itself; sp_fac_type_sub sets it to 6 or 7.
                    // The kind and brand lists are first cleared to their placeholders, so entries
                    // from the previous category are not left in the spinners.
                    if (position == 6) {
                        sp_control_type.setVisibility(View.GONE);
                        // Sub-category position 2 has no kind list, so the kind spinner stays
                        // hidden.
                        if (sp_fac_type_sub.getSelectedItemPosition() == 2) {
                            sp_fac_kind.setVisibility(View.GONE);
                        } else {
                            sp_fac_kind.setVisibility(View.VISIBLE);
                        }
                        sp_fac_type_sub.setVisibility(View.VISIBLE);
                        facKindCodes = new ArrayList<>();
                        ArrayList<String> list = new ArrayList<>();
                        list.add("종류");
                        facKindCodes.add("");
                        Message kindMsg = facKindHandler.obtainMessage();
                        kindMsg.obj = list;
                        facKindHandler.sendMessage(kindMsg);
                        brandCodes = new ArrayList<>();
                        brandNames = new ArrayList<>();
                        brandNames.add("브랜드");
                        brandCodes.add("");
                        Message brandMsg = brandHandler.obtainMessage();
                        brandMsg.obj = brandNames;
                        brandHandler.sendMessage(brandMsg);
                        // a sub-type still picked reports no new selection, so its type and lists are loaded again here
                        if (sp_fac_type_sub.getSelectedItemPosition() > 0) {
                            sp_fac_type_sub.getOnItemSelectedListener().onItemSelected(sp_fac_type_sub, sp_fac_type_sub.getSelectedView(), sp_fac_type_sub.getSelectedItemPosition(), sp_fac_type_sub.getSelectedItemId());
                        }
                    } else if (position == 5) {
                        sp_control_type.setVisibility(View.VISIBLE);
                        sp_fac_kind.setVisibility(View.VISIBLE);
                        sp_fac_type_sub.setVisibility(View.GONE);
                        // Two separate requests are made. Each callback updates only its own
                        // spinner and code list, so the order in which they return does not
                        // matter.
                        facType = position;
                        ContentValues postData = new ContentValues();
                        postData.put("m_sid", session.getMbrSid());
                        postData.put("fac_type", facType);
                        FacKindListTask kindTask = new FacKindListTask(context, "http://203.0.113.10:8080/get_fac_kind_list.do", postData, facKindListener);
                        kindTask.execute();
                        ContentValues brandData = new ContentValues();
                        brandData.put("m_sid", RemoteRegActivity.this.session.getMbrSid());
                        brandData.put("fac_type", RemoteRegActivity.this.facType);
                        brandData.put("control_type", sp_control_type.getSelectedItemPosition());
                        GetBrandListTask brandTask = new GetBrandListTask(context, "http://203.0.113.10:8080/get_brand_list.do", brandData, brandListListener);
                        brandTask.execute();
                    } else {
                        // position 7 is sent as fac type 8
                        if (position == 7) {
                            facType = 8;
                        } else {
                            facType = position;
                        }
                        sp_control_type.setVisibility(View.GONE);
                        sp_fac_kind.setVisibility(View.VISIBLE);
                        sp_fac_type_sub.setVisibility(View.GONE);
                        ContentValues postData = new ContentValues();
                        postData.put("m_sid", session.getMbrSid());
                        postData.put("fac_type", facType);
                        FacKindListTask kindTask = new FacKindListTask(context, "http://203.0.113.10:8080/get_fac_kind_list.do", postData, facKindListener);
                        kindTask.execute();
                        ContentValues brandData = new ContentValues();
                        brandData.put("m_sid", RemoteRegActivity.this.session.getMbrSid());
                        brandData.put("fac_type", RemoteRegActivity.this.facType);
                        GetBrandListTask brandTask = new GetBrandListTask(context, "http://203.0.113.10:8080/get_brand_list.do", brandData, brandListListener);
                        brandTask.execute();
                    }
                } else {
                    sp_control_type.setVisibility(View.GONE);
                    sp_fac_kind.setVisibility(View.VISIBLE);
                    sp_fac_type_sub.setVisibility(View.GONE);
                    facKindCodes = new ArrayList<>();
                    ArrayList<String> list = new ArrayList<>();
                    list.add("종류");
                    facKindCodes.add("");
                    Message kindMsg = facKindHandler.obtainMessage();
                    kindMsg.obj = list;
                    facKindHandler.sendMessage(kindMsg);
                    brandCodes = new ArrayList<>();
                    brandNames = new ArrayList<>();
                    brandNames.add("브랜드");
                    brandCodes.add("");
                    Message brandMsg = brandHandler.obtainMessage();
                    brandMsg.obj = brandNames;
                    brandHandler.sendMessage(brandMsg);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Shows the brand name box and focuses it only when the selected entry's code is "0", the
        // free-entry choice. The null check covers a selection reported before any brand list has
        // been built.
        this.sp_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
                if (RemoteRegActivity.this.brandCodes != null) {
                    Log.e("onItemSelected", "onItemSelected==>" + RemoteRegActivity.this.brandCodes.get(RemoteRegActivity.this.sp_brand.getSelectedItemPosition()));
                    if (RemoteRegActivity.this.brandCodes.get(RemoteRegActivity.this.sp_brand.getSelectedItemPosition()).equals("0")) {
                        RemoteRegActivity.this.et_brand_name.setVisibility(View.VISIBLE);
                        RemoteRegActivity.this.et_brand_name.requestFocus();
                    } else {
                        RemoteRegActivity.this.et_brand_name.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Sub-category 1 sets facType 6 and sub-category 2 sets 7. Position 2 has no kinds, so
        // only brands are requested for it. Position 0 resets both lists to placeholders, as
        // category position 0 does.
        this.sp_fac_type_sub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
                if (position > 0) {
                    ContentValues postData = new ContentValues();
                    postData.put("m_sid", RemoteRegActivity.this.session.getMbrSid());
                    if (position == 1) {
                        RemoteRegActivity.this.facType = 6;
                        postData.put("fac_type", RemoteRegActivity.this.facType);
                    } else if (position == 2) {
                        RemoteRegActivity.this.facType = 7;
                        postData.put("fac_type", RemoteRegActivity.this.facType);
                    }
                    if (position == 2) {
                        RemoteRegActivity.this.sp_fac_kind.setVisibility(View.GONE);
                    } else {
                        RemoteRegActivity.this.sp_fac_kind.setVisibility(View.VISIBLE);
                        FacKindListTask kindTask = new FacKindListTask(RemoteRegActivity.this.context, "http://203.0.113.10:8080/get_fac_kind_list.do", postData, RemoteRegActivity.this.facKindListener);
                        kindTask.execute();
                    }
                    GetBrandListTask brandTask = new GetBrandListTask(RemoteRegActivity.this.context, "http://203.0.113.10:8080/get_brand_list.do", postData, RemoteRegActivity.this.brandListListener);
                    brandTask.execute();
                    return;
                }
                RemoteRegActivity.this.facKindCodes = new ArrayList<>();
                ArrayList<String> list = new ArrayList<>();
                list.add("종류");
                RemoteRegActivity.this.facKindCodes.add("");
                Message kindMsg = RemoteRegActivity.this.facKindHandler.obtainMessage();
                kindMsg.obj = list;
                RemoteRegActivity.this.facKindHandler.sendMessage(kindMsg);
                RemoteRegActivity.this.brandCodes = new ArrayList<>();
                RemoteRegActivity.this.brandNames = new ArrayList<>();
                RemoteRegActivity.this.brandNames.add("브랜드");
                RemoteRegActivity.this.brandCodes.add("");
                Message brandMsg = RemoteRegActivity.this.brandHandler.obtainMessage();
                brandMsg.obj = RemoteRegActivity.this.brandNames;
                RemoteRegActivity.this.brandHandler.sendMessage(brandMsg);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
}
