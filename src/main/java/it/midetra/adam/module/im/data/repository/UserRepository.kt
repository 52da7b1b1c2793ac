/*
 * Reads and writes users, the user profile and conversation memberships through the DAOs.
 * UserEntityDataMapper converts entities to domain types and back. LiveData queries are mapped
 * with androidx.lifecycle.map, so observers receive domain users that are re-mapped on every
 * emission.
 */
package it.midetra.adam.module.im.data.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import it.midetra.adam.module.im.data.db.InstantMessagingDatabase
import it.midetra.adam.module.im.data.db.models.UserInConversationEntity
import it.midetra.adam.module.im.data.mapper.UserEntityDataMapper
import it.midetra.adam.module.im.domain.ForwardData
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.UserProfile
import it.midetra.adam.module.im.groups.ChatMember
import it.midetra.adam.module.im.groups.MemberRole

import java.util.Calendar

class UserRepository(context: Context) {
	private val userDao = InstantMessagingDatabase.getInstance(context).userDao()
	private val userProfileDao = InstantMessagingDatabase.getInstance(context).userProfileDao()
	private val usersInConversationDao =
		InstantMessagingDatabase.getInstance(context).userInConversationDao()

	fun findAll(): LiveData<List<User>> =
		userDao.findAll().map { UserEntityDataMapper.transform(it) }

	fun findForwardUsers(): LiveData<List<ForwardData>> = userDao.findForwardUsers()

	fun findUserByConversationId(conversationId: String): User? =
		UserEntityDataMapper.transform(userDao.findUserByConversationId(conversationId))

	fun findUserById(userId: String): User? =
		UserEntityDataMapper.transform(userDao.findUserById(userId))

	fun findUserIdByConversationId(conversationId: String): String =
		userDao.findUserIdByConversationId(conversationId)


	fun findUserByIdLiveData(userId: String): LiveData<User?> =
		userDao.findUserByIdLiveData(userId).map { UserEntityDataMapper.transform(it) }

	fun findUserProfile(): UserProfile? =
		UserEntityDataMapper.transform(userDao.findUserProfile())

	fun insertUserProfile(userProfile: UserProfile) {
		userProfileDao.insert(UserEntityDataMapper.transform(userProfile))
	}

	/**
	 * Builds members from membership rows by loading each user separately. Rows whose user is
	 * missing are dropped. The result is an empty list rather than null when the DAO returns null.
	 */
	fun findChatMembers(conversationId: String): List<ChatMember>? {
		val users: List<UserInConversationEntity>? =
			usersInConversationDao.findUsersByConversationId(conversationId)
		val result = mutableListOf<ChatMember>()
		users?.forEach {
			val user = UserEntityDataMapper.transform(userDao.findUserById(it.userId))
			// MemberRole.fromValue turns the stored role string back into the enum.
			val role = MemberRole.fromValue(it.role)
			user?.also { userNotNull ->
				result.add(ChatMember(userNotNull, role))
			}
		}
		return result
	}

	fun insertUser(user: User, skipAddressCheck: Boolean = false) {
		// The insert happens only for unknown ids, unless skipAddressCheck forces it.
		if (skipAddressCheck || userDao.findUserById(user.id) == null) {
			userDao.insert(UserEntityDataMapper.transform(user))
		}
	}

	fun setAvailability(userId: String, availability: String) {
		userDao.setAvailability(userId, availability)
	}

	fun setChatState(userId: String, chatState: String) {
		userDao.setChatState(userId, chatState)
	}

	fun setStatus(userId: String, status: String) {
		userDao.setStatus(userId, status)
	}

	fun setLastActivity(userId: String, seconds: Long) {
		// Converts "seconds ago" into absolute epoch milliseconds. For example, with now =
		// 1,000,000 ms and seconds = 30, the stored value is 970,000.
		val lastActivity: Long = Calendar.getInstance().timeInMillis - seconds.times(1000)
		userDao.setLastActivity(userId , lastActivity)
	}
	fun updateUser(user: User) {
		userDao.update(UserEntityDataMapper.transform(user))
	}
}
