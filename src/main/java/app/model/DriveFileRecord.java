/*
 * Plain mutable record that links an email to a file and its folder, by both id and name, with a
 * creation date and a document number. All values are kept as strings.
 */
package app.model;

public class DriveFileRecord {

    public String email;
    public String fileID;
    public String folderName;
    public String fileName;
    public String folderID;
    /**
     * The date is held as a string in whatever format the caller supplies; nothing here parses or
     * checks it.
     */
    public String createdDate;
    /**
     * Also a string, so any ordering by document number is textual, not numeric.
     */
    public String docNumber;

    /**
     * Leaves every field null. Callers fill the fields through the setters or directly, since
     * every field is public.
     */
    public DriveFileRecord() {
    }

    /**
     * Arguments come in field order: fileID second, folderID fifth.
     */
    public DriveFileRecord(String email, String fileID, String folderName, String fileName, String folderID, String createdDate, String docNumber) {
        this.email = email;
        this.fileID = fileID;
        this.folderName = folderName;
        this.fileName = fileName;
        this.folderID = folderID;
        this.createdDate = createdDate;
        this.docNumber = docNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFileID() {
        return fileID;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFolderID() {
        return folderID;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFolderID(String folderID) {
        this.folderID = folderID;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
