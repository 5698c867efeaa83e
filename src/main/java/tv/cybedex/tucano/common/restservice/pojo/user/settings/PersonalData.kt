/*
 * Mutable holder for one personal-data entry. @JvmOverloads gives Java callers constructors that
 * can leave out status (the DEFAULT value) and progress (0).
 */
package tv.cybedex.tucano.common.restservice.pojo.user.settings

import tv.cybedex.tucano.feature.myaccount.myaccount.personaldataitem.PersonalDataItem

class PersonalData @JvmOverloads constructor(
    var tag : PersonalDataItem.Tag,
    var headline : String,
    var content : String,
    var action : String,
    var status : String = PersonalDataItem.Status.DEFAULT.value,
    var progress : Int = 0
)
