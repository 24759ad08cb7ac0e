// Replacement for AndroidPicker's LinkagePicker (cn.qqtheme.framework:WheelPicker, not served): two
// or three linked wheels whose items come from a DataProvider; changing a wheel reloads the wheels
// after it. 确定 reports the picked strings, the third null when there are only two wheels (see
// WheelPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class LinkagePicker extends WheelPicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    private final DataProvider provider;
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    private String firstLabel = "";
    private String secondLabel = "";
    private OnStringPickListener listener;
    private List<String> firstData;
    private List<String> secondData;
    private List<String> thirdData;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout center = new LinearLayout(activity);
        center.setOrientation(LinearLayout.HORIZONTAL);
        center.setGravity(Gravity.CENTER);

        NumberPicker firstWheel = makeWheel();
        firstData = provider.provideFirstData();
        setItems(firstWheel, firstData, firstIndex);
        firstIndex = firstWheel.getValue();
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                firstIndex = newVal;
                secondIndex = 0;
                thirdIndex = 0;
                loadSecond();
            }
        });
        center.addView(column(firstWheel, firstLabel), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        secondWheel = makeWheel();
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                secondIndex = newVal;
                thirdIndex = 0;
                loadThird();
            }
        });
        center.addView(column(secondWheel, secondLabel), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        if (!provider.isOnlyTwo()) {
            thirdWheel = makeWheel();
            thirdWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    thirdIndex = newVal;
                }
            });
            center.addView(column(thirdWheel, null), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        loadSecond();
        return center;
    }

    private void loadSecond() {
        secondData = provider.provideSecondData(firstIndex);
        setItems(secondWheel, secondData, secondIndex);
        secondIndex = secondWheel.getValue();
        loadThird();
    }

    private void loadThird() {
        if (thirdWheel != null) {
            thirdData = provider.provideThirdData(firstIndex, secondIndex);
            setItems(thirdWheel, thirdData, thirdIndex);
            thirdIndex = thirdWheel.getValue();
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            String third = thirdWheel == null ? null : itemAt(thirdData, thirdIndex);
            listener.onPicked(itemAt(firstData, firstIndex), itemAt(secondData, secondIndex), third);
        }
    }
}
