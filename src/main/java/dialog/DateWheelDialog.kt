/*
 * Bottom-anchored dialog that shows a date wheel picked by an integer type and returns the chosen
 * value as text. newInstance stores the type, an optional starting value and the result callback
 * in fields. initView builds the matching wheel, adds it to the frame and wires the two buttons.
 * On confirm the same type decides which wheel class the frame's first child is read back as and
 * how its values are formatted. The callback then receives that string and the dialog closes.
 */
package dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.base.viewmodel.BaseViewModel
import app.imagespan.BirthDayWheelLayout
import app.imagespan.DayWheelLayout
import app.imagespan.WeekWheelLayout
import app.picker.DateValue
import app.resources.WheelStyles
import app.ui.binding.ButtonBarBinding
import app.util.CommonUtils
import app.util.WeekUtils

class DateWheelDialog : BaseBindingDialog<ButtonBarBinding, BaseViewModel>(){
    /**
     * Type 1 uses the day wheel as a full date, 3 the same wheel in date mode 1 read as year and
     * month, 2 a year-and-week wheel, and 4 the birthday wheel. Any other value adds no wheel, and
     * confirm then reports an empty string.
     */
    private var pickerType = 0

    /**
     * Optional starting selection; each branch applies it only when it is non-null.
     */
    private var defaultValue: DateValue? = null

    /**
     * Called once per confirm, before the dialog dismisses itself; cancel closes without calling
     * it.
     */
    private lateinit var onBackCallBack : (data:String)->Unit

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ButtonBarBinding {
        return ButtonBarBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        // A dialog recreated by the system has no callback, so it closes instead of showing.
        if(!::onBackCallBack.isInitialized){
            dismissAllowingStateLoss()
            return
        }
        //clickListener
        CommonUtils.setOnSingleClickListener(bind.btnCancel){
            dismissAllowingStateLoss()
        }

        when(pickerType){
           1 -> {
               val dayWheelLayout = DayWheelLayout(requireContext())
               dayWheelLayout.setStyle(WheelStyles.defaultStyle)
               if(defaultValue!=null){
                   dayWheelLayout.setDefaultValue(defaultValue!!)
               }

               bind.frame.addView(dayWheelLayout)

           }

           3 -> {
               val dayWheelLayout = DayWheelLayout(requireContext())
               dayWheelLayout.setStyle(WheelStyles.defaultStyle)
               // Only this branch changes the date mode, and the confirm handler for type 3 reads
               // just year and month.
               dayWheelLayout.setDateMode(1)
               if(defaultValue!=null){
                   dayWheelLayout.setDefaultValue(defaultValue!!)
               }

               bind.frame.addView(dayWheelLayout)
           }

           2 -> {
               val weekWheelLayout = WeekWheelLayout(requireContext())
               weekWheelLayout.setStyle(WheelStyles.defaultStyle)
               if(defaultValue!=null){
                   weekWheelLayout.setDefaultValue(defaultValue!!)
               }

               bind.frame.addView(weekWheelLayout)
           }

           4 -> {
               val birthDayWheelLayout = BirthDayWheelLayout(requireContext())
               birthDayWheelLayout.setStyle(WheelStyles.defaultStyle)
               if(defaultValue!=null){
                   birthDayWheelLayout.setDefaultValue(defaultValue!!)
               }

               bind.frame.addView(birthDayWheelLayout)
           }
        }

        //click listener
        CommonUtils.setOnSingleClickListener(bind.btnSure){

            // Stays empty if pickerType matches no branch, and that empty string is still passed
            // to the callback.
            var ss = ""
            when(pickerType){
                1 -> {
                    //查找子类View
                    val buttonGroup = bind.frame.getChildAt(0) as DayWheelLayout
                    val day = buttonGroup.selectedDay
                    val month = buttonGroup.selectedMonth
                    val year = buttonGroup.selectedYear
                    // Parts are joined with hyphens in year-month-day order with no padding added
                    // here, e.g. 2024, 3 and 7 give 2024-3-7.
                    ss = "$year-$month-$day"
                }

                3 -> {
                    //查找子类View
                    val buttonGroup = bind.frame.getChildAt(0) as DayWheelLayout
                    val selectedMonth = buttonGroup.selectedMonth
                    val selectedYear = buttonGroup.selectedYear
                    ss = "$selectedYear-$selectedMonth"
                }

                2 -> {
                    //查找子类View
                    val buttonGroup = bind.frame.getChildAt(0)  as WeekWheelLayout
                    val year = buttonGroup.selectedYear
                    val week = buttonGroup.selectedWeek

                    // WeekUtils turns the year and week number into a range, and its first and
                    // second entries are joined with a colon.
                    val data = WeekUtils.toDateRangeWithYear(year,week)
                    ss = "${data[0]}:${data[1]}"

                }

                4 -> {
                    //查找子类View
                    val buttonGroup = bind.frame.getChildAt(0)  as BirthDayWheelLayout
                    val day = buttonGroup.selectedDay
                    val month = buttonGroup.selectedMonth
                    val year = buttonGroup.selectedYear
                    ss = "$year-$month-$day"
                }
            }

            onBackCallBack.invoke(ss)
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int {
        // Anchors the dialog window to the bottom of the screen.
        return Gravity.BOTTOM
    }

    companion object{
        /**
         * defaultDate may be null to leave each wheel at its own initial selection.
         */
        fun newInstance(type:Int,defaultDate:DateValue?=null, onBackCallBack:(data: String) ->Unit): DateWheelDialog {

            val dialog = DateWheelDialog()
            dialog.pickerType = type
            dialog.defaultValue = defaultDate
            dialog.onBackCallBack = onBackCallBack

            return dialog
        }
    }
}
