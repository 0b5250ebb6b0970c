package com.brarora.upload;

import com.brarora.sql.TableRecord;
import com.brarora.util.IDTool;
import com.brarora.util.StringTool;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import javazoom.upload.MultipartFormDataRequest;
import javazoom.upload.UploadBean;
import javazoom.upload.UploadException;
import javazoom.upload.UploadFile;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;

public class FileUploader {
	// File charset.
	private String      charset = "utf8";                 
	
	// Request object.
	private HttpServletRequest request = null;
	
	// The file's path.
	private String       uploadpath = "";
	
	// The table's name to upload.
	private String        tableName = "";
	
	// The table record class instance.
	private TableRecord tr = null;
	
	// The fields' names of table.
	private String[] fieldNames = new String[]{};
	
	// The radios' names of table uploading files.
	private String[] radioNames = new String[]{};
	private String[] radioValue = new String[]{};
	
	// The images' names of table.
	private String[] imageNames = new String[]{};
	private String[] imageValue = new String[]{};
	
	// The fields' names of form not in table.
	private String[] extraNames = new String[]{};
	private String[] extraValue = new String[]{};
	
	// Returned upload message.
	private String message = "OK";
	
	// Maximum upload size.
	private int maxSize = 1048576;	
	
	MultipartFormDataRequest mrequest = null;

	/**
	 * The class constructor.
	 * @param request The request instance.
	 * @param uploadpath The path that upload files will write to.
	 */
	public FileUploader(HttpServletRequest request, String uploadpath) {
		this.request = request;
		this.uploadpath = uploadpath;		
	}
	
	/**
	 * The class constructor.
	 * @param request The request instance.
	 * @param uploadpath The path that upload files will write to.
	 * @param tablename The table's name associated with the upload files name.
	 */
	public FileUploader(HttpServletRequest request, String uploadpath,
			            String tablename) {
		this.request = request;
		this.uploadpath = uploadpath;
		this.tableName = tablename;
		tr = new TableRecord(tablename);
		fieldNames = tr.fieldNames();
	} 
	
	/**
	 * Sets the maximum upload size.
	 * @param max The number of upload maximum size.
	 */
	public void setMaxSize(int max) {
		maxSize = max;
	}
	
	/**
	 * Sets the table's name associated with the upload files name.
	 * @param tablename The table's name.
	 */
	public void setTableName(String tablename) {
		tableName = tablename;
		tr = new TableRecord(tablename);		
		fieldNames = tr.fieldNames();
	}	
	
	/**
	 * Sets the radio names string array of upload files radio.
	 * @param names The radio names string array. The string array must be the
	 * same size as the image names string array.
	 */
	public void setRadioNames(String[] names) {
		radioNames = names;
		radioValue = new String[radioNames.length];
	}
	
	/**
	 * Sets the image names string array of upload files.
	 * @param names The image names string array.
	 */
	public void setImageNames(String[] names) {
		imageNames = names;
		imageValue = new String[imageNames.length];
	}
	
	/**
	 * Sets the extra names string array of upload files.
	 * @param names The extra names string array.
	 */
	public void setExtraNames(String[] names) {
		extraNames = new String[names.length + 1];
		// By default, the extra names arrays append a 'npage' item.
		extraNames[0] = "npage";
		for (int i=0; i<names.length; i++) extraNames[i+1] = names[i];
		extraValue = new String[extraNames.length];
	}	

	/**
	 * Upload the files.
	 * @param upBean The UploadBean instance.
	 * @throws UploadException If upload exception occurs.
	 */	
	public void upload(UploadBean upBean) throws UploadException, IOException {
		String[] dbtbl = tableName.split("\\.");
		String idHead = StringTool.firstChar(dbtbl[dbtbl.length - 1]).toUpperCase();

		if (MultipartFormDataRequest.isMultipartFormData(request)) {
			// Get an instance of MultipartFormDataRequest from HttpServletRequest instance.
			mrequest = new MultipartFormDataRequest(request, new Vector<String>(), maxSize);

			// Get radio parameters of upload images.
			for (int i=0; i<radioNames.length; i++) {
				radioValue[i] = mrequest.getParameter(radioNames[i]);
			}			
			
			// Get form fields parameters.
			for (int i=0; i<fieldNames.length; i++) {
				String val = StringTool.convert(StringTool.validString(mrequest.getParameter(fieldNames[i])), charset);
				if (!val.equals("")) {
					Object obj = tr.getValue(i);
					if (obj instanceof Integer)
						obj = new Integer(val);
					else if (obj instanceof Long)
						obj = new Long(val);
					else if (obj instanceof Float)
						obj = new Float(val);
					else if (obj instanceof Double)
						obj = new Double(val);
					else if (obj instanceof String)
						obj = new String(val);
					tr.setValue(i, obj);
				}
			}
			
			// Get extra fields parameters.
			for (int i=0; i<extraNames.length; i++) {
				String val = StringTool.validString(mrequest.getParameter(extraNames[i]));
				extraValue[i] = StringTool.convert(val, charset);
			}
			
			//
			// Get all uploading image files.
			// 
			Hashtable files = mrequest.getFiles();
			if ((files != null) && (!files.isEmpty())) {
				for (int i=0; i<imageNames.length; i++) {
					UploadFile file = (UploadFile)files.get(imageNames[i]);
					if (file != null) {
						if ("uppic".equals(radioValue[i])) {
							String filename = file.getFileName();
							int idx = filename.lastIndexOf(".");
							String newname = (idx == -1 || !isImage(filename.substring(idx))) ? IDTool.getUID(idHead) :
										IDTool.getUID(idHead) + filename.substring(idx);
							// Set the new file name.
							int fidx = StringTool.indexOf(imageNames[i], tr.fieldNames());
							if(fidx > -1) {
								tr.setValue(imageNames[i], newname);
							}
							else {
								int extraidx = StringTool.indexOf(imageNames[i], extraNames);
								if(extraidx > -1) {
									extraValue[extraidx] = newname;
								}
							}
							file.setFileName(newname);
							upBean.store(mrequest, imageNames[i]);
						}
					}
				}
			}
		}
	}	
	
	/**
	 * Upload the files using the commons-fileupload.jar package.
	 */
	@SuppressWarnings("rawtypes")
	public void upload() {
		String[] dbtbl = tableName.split("\\.");
		String idHead = StringTool.firstChar(dbtbl[dbtbl.length - 1]).toUpperCase();
		
		DiskFileUpload upload = new DiskFileUpload();
		upload.setSizeThreshold(8192);
		upload.setSizeMax(maxSize);
		upload.setRepositoryPath(uploadpath + "/tmp");
		upload.setHeaderEncoding(charset);
		try {
			List items = upload.parseRequest(request);
			Iterator iter = items.iterator();
			while (iter.hasNext()) {
				FileItem item = (FileItem)iter.next();
				String fieldName = item.getFieldName();
				String fieldValue = item.getString(charset);
				
				// Check if current field is a table field.
				int fieldIndex = StringTool.indexOf(fieldName, fieldNames);
				// Check if current field is a radio field.
				int radioIndex = StringTool.indexOf(fieldName, radioNames);
				// Check if current field is an extra field.
				int extraIndex = StringTool.indexOf(fieldName, extraNames);
				if (item.isFormField()) {
					if (fieldIndex != -1 && !fieldValue.equals("")) {
						if (tr.getValue(fieldIndex) instanceof Integer)
							tr.setValue(fieldIndex, new Integer(fieldValue));
						else
						if (tr.getValue(fieldIndex) instanceof Long)
							tr.setValue(fieldIndex, new Long(fieldValue));
						else
						if (tr.getValue(fieldIndex) instanceof Float)
							tr.setValue(fieldIndex, new Float(fieldValue));
						else
						if (tr.getValue(fieldIndex) instanceof Double)
							tr.setValue(fieldIndex, new Double(fieldValue));
						else
							tr.setValue(fieldIndex, fieldValue);
					}
					else 
					if (radioIndex != -1) {
						radioValue[radioIndex] = fieldValue;
					}
					else 
					if (extraIndex != -1) {
						extraValue[extraIndex] = fieldValue;
					}
				} 
				else {
					// Get the file's absolute path and name in local machine.
					String localName = item.getName();
					
					//
					// Check and reset the upload table pictures file name.
					//
					String upfile = "";
					int imageIndex = StringTool.indexOf(fieldName, imageNames);
					if (imageIndex != -1) {
						String picradio = radioValue[imageIndex];
						radioValue[imageIndex] = 
							("uppic".equals(picradio) && localName.equals(""))
								? "ucpic"
								: picradio;
						if ("uppic".equals(radioValue[imageIndex])) {
							File localFile = new File(localName);
							// Get the file name only, such as 'file.txt'.
							String fileName = localFile.getName();
							// Get the last dot index, such as 4 in 'file.txt'.
							int idx = fileName.lastIndexOf(".");
							// Get the new unique file name.
							upfile = (idx == -1 || !isImage(fileName.substring(idx))) ? IDTool.getUID(idHead)
									: IDTool.getUID(idHead) + fileName.substring(idx);
							if (fieldIndex != -1) {
								tr.setValue(fieldIndex, upfile);
							}
							else
							if (extraIndex != -1) {
								extraValue[extraIndex] = upfile;
							}
							
							// Write the file to the destination file.
							File uploadFile = new File(uploadpath, upfile);
							item.write(uploadFile);
						}
					}					
				}
			} // End of while loop.
		} catch (Exception e) {
			message = e.getMessage();
			e.printStackTrace();
		}
	}
	
	/**
	 * Upload the files and return the files' name.
	 * @param size The number of uploading files.
	 * @param head The key string of the new file name head.
	 * @return The new files' name string array.
	 */
	@SuppressWarnings("rawtypes")
	public String[] upload(int size, String head) {
		String[] genfiles = new String[size];
		for (int i=0; i<genfiles.length; i++) genfiles[i] = "";
		
		DiskFileUpload upload = new DiskFileUpload();
		upload.setSizeThreshold(4096);
		upload.setSizeMax(maxSize);
		upload.setHeaderEncoding(charset);
        try {
			List items = upload.parseRequest(request);
			Iterator iter = items.iterator();
			while (iter.hasNext()) {
				FileItem item = (FileItem)iter.next();
				String fieldName = item.getFieldName();
				String fieldValue = item.getString(charset);
				
				// Check if current field is a radio field.
				int radioIndex = StringTool.indexOf(fieldName, radioNames);
				if (item.isFormField()) {
					if (radioIndex != -1) {
						radioValue[radioIndex] = fieldValue;
					}
				} 
				else {
					// Get the file's absolute path and name in local machine.
					String localName = item.getName();
					
					//
					// Check and reset the upload table pictures file name.
					//
					int imageIndex = StringTool.indexOf(fieldName, imageNames);
					if (imageIndex != -1) {
						String picradio = radioValue[imageIndex];
						radioValue[imageIndex] =
							("uppic".equals(picradio) && localName.equals(""))
								? "ucpic"
								: picradio;
						if ("uppic".equals(radioValue[imageIndex])) {
							File localFile = new File(localName);
							// Get the file name only, such as 'file.txt'.
							String fileName = localFile.getName();
							// Get the last dot index, such as 4 in 'file.txt'.
							int idx = fileName.lastIndexOf(".");
							// Get the new unique file name.
							genfiles[imageIndex] = (idx == -1 || !isImage(fileName.substring(idx))) ? IDTool.getUID(head)
									: IDTool.getUID(head) + fileName.substring(idx);							
							// Write the file to the destination file.
							File uploadFile = new File(uploadpath, genfiles[imageIndex]);
							item.write(uploadFile);
						}
					}					
				}
			} // End of while loop.
        } catch (Exception e) {
			message = e.getMessage();
			e.printStackTrace();
        }
        return genfiles;
	}
	
	/**
	 * Returns if the file extension, such as '.png', is a picture type that can be read.
	 */
	private static boolean isImage(String extension) {
		return Arrays.asList(ImageIO.getReaderFileSuffixes()).contains(extension.substring(1).toLowerCase());
	}

	/**
	 * Returns if upload success.
	 * @return true: success, false: failure.
	 */
	public boolean success() {
		return "OK".equals(message);
	}
	
	/**
	 * Returns the extra names' string array.
	 * @return The extra names' string array.
	 */
	public String[] getExtraNames() {
		return extraNames;
	}
	
	/**
	 * Returns the extra names' string array's value.
	 * @return The extra names' string array's value.
	 */
	public String[] getExtraValue() {
		return extraValue;
	}
	
	/**
	 * Returns the radio names' string array's value.
	 * @return The radio names' string array's value.
	 */
	public String[] getRadioValue() {
		return radioValue;
	}	
	
	/**
	 * Returns the current table's record.
	 * @return The current table's record class instance.
	 */
	public TableRecord getRecord() {
		return tr;		
	}
	
	/**
	 * Gets the parameter from request.
	 * @param values The parameter name String.
	 * @return the parameter value.
	 */
	public String Parameter(String values) {
		return mrequest.getParameter(values);
	}
	
	/**
	 * Gets array of parameters from request.
	 * @param values The parameter name String.
	 * @return the parameter values.
	 */
	public String[] ParameterValues(String values) {
		return mrequest.getParameterValues(values);
	}	
}
