// Stand-in for the kotlin-android-extensions synthetic views of layout activity_temperature_anomalies:
// each property looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_temperature_anomalies

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import com.synefen.smarthome.R
import com.synefen.smarthome.utils.widget.OperationalTitleView

/**
 * These properties look their view up with findViewById on every read, unlike
 * kotlin-android-extensions, which keeps each view in a cache in the Activity after its first
 * lookup.
 */
val Activity.title_opera: OperationalTitleView
    get() = findViewById(R.id.title_opera)

val Activity.img_temperature_img: ImageView
    get() = findViewById(R.id.img_temperature_img)

val Activity.txt_temperature_name: TextView
    get() = findViewById(R.id.txt_temperature_name)

val Activity.txt_temperature_sex: TextView
    get() = findViewById(R.id.txt_temperature_sex)

val Activity.txt_temperature_age: TextView
    get() = findViewById(R.id.txt_temperature_age)

val Activity.txt_temperature_phone: TextView
    get() = findViewById(R.id.txt_temperature_phone)

val Activity.txt_temperature_anomal: TextView
    get() = findViewById(R.id.txt_temperature_anomal)

val Activity.txt_temperature_local: TextView
    get() = findViewById(R.id.txt_temperature_local)

val Activity.txt_temperature_type: TextView
    get() = findViewById(R.id.txt_temperature_type)

val Activity.txt_temperature_time: TextView
    get() = findViewById(R.id.txt_temperature_time)
