/*
 * Shows one device as a page: its name, a status derived from its numeric env score, and a room
 * icon chosen from its building use and room name. onCreateView inflates page_device_item, caches
 * four views in public fields, then reads a serialized Device from the "f_device" argument and
 * passes it to bindDevice. bindDevice needs those cached views, so it only works after
 * onCreateView has run; it sets status text, background and text color from the score, then the
 * icon.
 */
package app.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.jalrano.spaceedge.R;
import net.jalrano.spaceedge.vo.Device;

public class DeviceFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by bindDevice; they stay null until the view has been
     * created.
     */
    public LinearLayout iconLayout;
    public ImageView deviceIcon;
    public TextView nameView;
    public TextView statusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.page_device_item, container, false);

        iconLayout = view.findViewById(R.id.ll_device_icon);
        deviceIcon = view.findViewById(R.id.iv_device_icon);
        nameView = view.findViewById(R.id.tv_device_name);
        statusView = view.findViewById(R.id.tv_room_status);

        Device device = null;
        // Arguments are optional; with none, bindDevice is not called and the views show whatever
        // the layout defines.
        Bundle bundle = getArguments();
        if (bundle != null) {
            device = (Device)bundle.getSerializable("f_device");
            Log.e("test11111111", "env========>" + device.getEnv());
            bindDevice(device);
        }
        return view;
    }

    /**
     * A null device leaves every view unchanged. Each call overwrites name, status and, when a
     * room is set, the icon, so the same page can be rebound to another Device.
     */
    public void bindDevice(Device device) {
        if (device != null) {
            nameView.setText(device.getName());
            Log.e("test", "env========>" + device.getEnv());

            int txtColorId;

            // Environment score: 1-4 bad, 5-7 normal, 8-10 good, anything else unknown
            int e = Integer.parseInt(device.getEnv());
            // Ranges are checked in order with inclusive bounds; for example env "6" fails the
            // first test, passes 5 to 7 and gives Normal with status_normal and
            // room_status_normal. A non-numeric env makes parseInt throw NumberFormatException
            // before any view changes, while numbers such as 0 or 11 reach the final branch.
            if(e >= 1 && e <= 4) {
                statusView.setText("Bad");
                iconLayout.setBackgroundResource(R.drawable.status_bad);
                txtColorId = R.color.room_status_bad;
            }
            else if(e >= 5 && e <= 7) {
                statusView.setText("Normal");
                iconLayout.setBackgroundResource(R.drawable.status_normal);
                txtColorId = R.color.room_status_normal;
            }
            else if(e >= 8 && e <= 10) {
                statusView.setText("Good");
                iconLayout.setBackgroundResource(R.drawable.status_good);
                txtColorId = R.color.room_status_good;
            }
            else {
                statusView.setText("-");
                iconLayout.setBackgroundResource(R.drawable.status_none);
                txtColorId = R.color.room_status_none;
            }

            // txtColorId is assigned in every branch above, so the color always matches the status
            // text just set.
            statusView.setTextColor(getResources().getColor(txtColorId));

            // With no room the icon view is not touched and keeps its previous image.
            if (device.getRoom() != null) {

                String room = device.getRoom();
                String buildingUse = device.getBuildingUse();

                // a_home7 stays when the room is 직접입력, the building use matches none of the
                // branches below, or the room is not listed under its use.
                int iconId = R.drawable.a_home7;

                if (!room.equals("직접입력")) {

                    // The same room name can map to different icons by use: 주방 gives a_home1_3
                    // here, a_home3_3 under 상점/음식점 and a_home4_6 under 공장/창고.
                    if (buildingUse.equals("주거/숙박")) {
                        if (room.equals("침실")) {
                            iconId = R.drawable.a_home1_1;
                        } else if (room.equals("거실")) {
                            iconId = R.drawable.a_home1_2;
                        } else if (room.equals("주방")) {
                            iconId = R.drawable.a_home1_3;
                        }
                    } else if (buildingUse.equals("상점/음식점")) {
                        if (room.equals("홀")) {
                            iconId = R.drawable.a_home3_1;
                        } else if (room.equals("룸")) {
                            iconId = R.drawable.a_home3_2;
                        } else if (room.equals("주방")) {
                            iconId = R.drawable.a_home3_3;
                        } else if (room.equals("사무실")) {
                            iconId = R.drawable.a_home3_4;
                        }
                    } else if (buildingUse.equals("사무시설")) {
                        // The 사무시설, 교실, 공장/창고 and 의료/병실 branches all draw from the a_home4_ set,
                        // so for example 사무시설/사무실 and 의료/병실/입원실 both show a_home4_1.
                        if (room.equals("사무실")) {
                            iconId = R.drawable.a_home4_1;
                        } else if (room.equals("회의실")) {
                            iconId = R.drawable.a_home4_2;
                        } else if (room.equals("전산실")) {
                            iconId = R.drawable.a_home4_3;
                        } else if (room.equals("휴게실")) {
                            iconId = R.drawable.a_home4_4;
                        } else if (room.equals("연구실")) {
                            iconId = R.drawable.a_home4_5;
                        }
                    } else if (buildingUse.equals("교실")) {
                        // 교실 is both the use and a room name here; this is the only branch that
                        // reaches a_home4_7.
                        if (room.equals("교실")) {
                            iconId = R.drawable.a_home4_1;
                        } else if (room.equals("교무실")) {
                            iconId = R.drawable.a_home4_2;
                        } else if (room.equals("회의실")) {
                            iconId = R.drawable.a_home4_3;
                        } else if (room.equals("음악실")) {
                            iconId = R.drawable.a_home4_4;
                        } else if (room.equals("실험실")) {
                            iconId = R.drawable.a_home4_5;
                        } else if (room.equals("연구실")) {
                            iconId = R.drawable.a_home4_6;
                        } else if (room.equals("강당실")) {
                            iconId = R.drawable.a_home4_7;
                        }
                    } else if (buildingUse.equals("공장/창고")) {
                        if (room.equals("사무실")) {
                            iconId = R.drawable.a_home4_1;
                        } else if (room.equals("회의실")) {
                            iconId = R.drawable.a_home4_2;
                        } else if (room.equals("공장동")) {
                            iconId = R.drawable.a_home4_3;
                        } else if (room.equals("휴게실")) {
                            iconId = R.drawable.a_home4_4;
                        } else if (room.equals("식당")) {
                            iconId = R.drawable.a_home4_5;
                        } else if (room.equals("주방")) {
                            iconId = R.drawable.a_home4_6;
                        }
                    } else if (buildingUse.equals("의료/병실")) {
                        if (room.equals("입원실")) {
                            iconId = R.drawable.a_home4_1;
                        } else if (room.equals("진료실")) {
                            iconId = R.drawable.a_home4_2;
                        } else if (room.equals("치료동")) {
                            iconId = R.drawable.a_home4_3;
                        } else if (room.equals("간호사실")) {
                            iconId = R.drawable.a_home4_4;
                        } else if (room.equals("복도(대기실)")) {
                            iconId = R.drawable.a_home4_5;
                        }
                    }
                }

                // Applied once after all matching, inside the room check, so each bind sets
                // exactly one icon resource.
                deviceIcon.setImageResource(iconId);
            }

        }

    }

}
