package recordlist

import app.helpers.ImageType
import tv.cybedex.tucano.common.restservice.pojo.record.Record
import tv.cybedex.tucano.common.restservice.pojo.record.RecordStatus

/** One row of the recordings list: the recording, its state and the image format of its row. */
data class RecordListItem(val status: RecordStatus, val record: Record, val imageType: ImageType)
