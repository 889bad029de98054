package com.dalrarel.baitiao.entity;

/**
 * Members of the contact list.
 */
public class ContactModel {


	/**
	 * A member: id ("1" is the user), profession ("student" or other) and user name.
	 */
	public static class MembersEntity {

		private String id;
		private String profession;
		private String username;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getProfession() {
			return profession;
		}

		public void setProfession(String profession) {
			this.profession = profession;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}
}
