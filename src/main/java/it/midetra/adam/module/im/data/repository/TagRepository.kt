/*
 * Wraps the tag DAO: addTag inserts a tag with id 0 and returns the insert result, and
 * getTagIdByTagName looks up a tag's id, or null.
 */
package it.midetra.adam.module.im.data.repository

import android.content.Context

import it.midetra.adam.module.im.data.db.InstantMessagingDatabase
import it.midetra.adam.module.im.data.db.models.TagEntity

class TagRepository(context: Context) {
	private val conversationDao = InstantMessagingDatabase.getInstance(context).conversationDao()
	private val tagDao = InstantMessagingDatabase.getInstance(context).tagDao()
	fun addTag(tag: String): Long =
		tagDao.insert(TagEntity(0, tag))

	fun getTagIdByTagName(tag: String): Long? =
		tagDao.getTagIdByTagName(tag)

}
