/*
 * Holds a file record as Strings in two independent groups: the first group of fields and a second
 * group under the block comment, which holds what an upload sends. filename and fileName, and
 * filepath and path, are distinct fields, so setting one never fills the other; any copying
 * between the groups is left to the caller.
 */
package com.dalrarel.baitiao.entity;

public class MfFilesEntity {
	private String pkFile;
	/**
	 * The underscore carries into getPk_parent and setPk_parent, so the bean property is pk_parent
	 * rather than pkParent.
	 */
	private String pk_parent;
	private String type;
	private String filename;
	private String filepath;
	private String uploadUser;
	private String uploadtime;
	private String dr;
	public String getDr() {
		return dr;
	}
	public void setDr(String dr) {
		this.dr = dr;
	}
	public String getPkFile() {
		return pkFile;
	}
	public void setPkFile(String pkFile) {
		this.pkFile = pkFile;
	}
	public String getPk_parent() {
		return pk_parent;
	}
	public void setPk_parent(String pk_parent) {
		this.pk_parent = pk_parent;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getFilepath() {
		return filepath;
	}
	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}
	public String getUploadUser() {
		return uploadUser;
	}
	public void setUploadUser(String uploadUser) {
		this.uploadUser = uploadUser;
	}
	public String getUploadtime() {
		return uploadtime;
	}
	public void setUploadtime(String uploadtime) {
		this.uploadtime = uploadtime;
	}

	/*
	 * The entry as the proof screens send it with their upload: label, owner, file name, stored
	 * path and size.
	 */
	private String name;
	private String entryId;
	/**
	 * fileName differs from filename only in case. Accessor-based bean tools see fileName and
	 * filename as two distinct properties, so both can be set and read at once.
	 */
	private String fileName;
	private String path;
	/**
	 * size is text, and nothing here checks that it is a number.
	 */
	private String size;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getEntryId() {
		return entryId;
	}
	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}

	
}
