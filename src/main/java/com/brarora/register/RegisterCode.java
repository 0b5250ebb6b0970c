/*
 * Derives a registration code from a company's Chinese name, English name and ID. Each input is
 * turned into a bit string and added to fixed bit strings made from the class's own name and ID
 * fields, using 96-bit binary addition. The sum is printed as 24 hex digits in four dash-separated
 * groups of six. Locale entitlements are added into the low bits of that sum, so both checks
 * regenerate the base code, subtract it from the last group of the given code and read the
 * difference as a 16-bit locale mask over the codes listed in the locales bundle. The
 * five-argument check then fills a source template with the company data and selected locales and
 * compiles it into the web application's classes.
 */
package com.brarora.register;

import com.sun.tools.javac.Main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

/**
 * 註冊碼的產生與檢查
 * 
 */
public class RegisterCode {

	/** context Webapp的context */
	private static String context = "";
	
	/** genesisName 公司名稱 */
	private static String genesisName = "範例軟體科技企業";
	
	/** genesisEnglish 公司英文名稱 */
	private static String genesisEnglish = "Example Software Corp.";
	
	/** genesisID 公司統一編號 */
	private static String genesisID = "80281087";
	
	/** maxBits 註冊碼最大位元數 */
	private static int maxBits = 96;
	
	/**
	 * 建構子 
	 */
	public RegisterCode() {
		
	}

	/**
	 * 建構子 
	 * @param context
	 */
	public RegisterCode(String context) {
		// Writes the static field, so every instance shares the last value given.
		this.context = context;
	}
	
	/**
	 * 取得語系描述
	 * @param locales 語系代碼
	 * @return 語系代碼對應的語系描述
	 */
	public static String locales(String locales) {
		String localeTypes = "";				//locale types from properties
		// getBundle sits outside the try, so a missing bundle throws MissingResourceException;
		// only a missing key becomes an empty string.
		ResourceBundle rb = ResourceBundle.getBundle("com.brarora.props.locales");
		try {
			localeTypes = rb.getString(locales);
		} catch (Exception e) {
			localeTypes = "";
		}
		return localeTypes;
	}

	/**
	 * 取得字串在陣列中的位置
	 * @param key
	 * @param keys
	 * @return 位置, 找不到時為 -1
	 */
	private static int indexOf(String key, String[] keys) {
		// Linear scan returning the first equal index; a null element in keys throws
		// NullPointerException.
		int idx = -1;
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].equals(key)) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	/**
 	* 取得註冊碼
 	*/  
	public static String generateCode(String cName, String eName, String uid, String locales) {
		// locales is a string of '0'/'1' characters, left-padded with zeros to maxBits so that it
		// lines up with the low bits of the code. For example, "101" becomes 93 zeros followed by
		// 101 and adds 5 to the sum.
		String localechosen = "";

		for (int i = 0; i < (maxBits - locales.length()); i++) {
			localechosen = new StringBuffer().append(localechosen).append("0").toString();
		}
		localechosen = new StringBuffer().append(localechosen).append(locales).toString();
		String binary_result = calculateCode(cName, eName, uid);
		
		// The carry out of the top bit is dropped, so the sum stays 96 bits wide.
		binary_result= binaryAdd(binary_result, localechosen);
		String hex_result = "";
		// 由右而左每四個位元轉成一個十六進位字元
		for (int i = binary_result.length() - 1; i >= 0; i--) {
			String Btmp = "";
			int end = i + 1;
			// i moves back three and the loop's decrement one more, so each pass converts bits
			// i..i+3. The 96 bits give 24 hex digits, and a length not divisible by four would
			// make substring throw.
			i -= 3;
			Btmp = binary_result.substring(i, end);
			hex_result = new StringBuffer().append(toHex(Btmp)).append(hex_result).toString();
		}
		
		// Groups of six: the 24 hex digits become XXXXXX-XXXXXX-XXXXXX-XXXXXX.
		return splitString(hex_result, 6);
	}
	
	
	/**
	 * Same conversion without locale bits; this gives the base code that both checks subtract.
	 */
	public static String generateCode(String cName, String eName, String uid) {

		String binary_result = calculateCode(cName, eName, uid);
		
		String hex_result = "";
		// 由右而左每四個位元轉成一個十六進位字元
		for (int i = binary_result.length() - 1; i >= 0; i--) {
			String Btmp = "";
			int end = i + 1;
			i -= 3;
			Btmp = binary_result.substring(i, end);
			hex_result = new StringBuffer().append(toHex(Btmp)).append(hex_result).toString();
		}
		
		return splitString(hex_result, 6);
	}

	private static String calculateCode(String cName, String eName, String uid) {
				
		String binary_result = "";
		String binary_genesisName = toBinary(genesisName);
		// Keeps the last maxBits bits; the fixed name's bit string must be at least 96 long.
		binary_genesisName = binary_genesisName.substring(binary_genesisName.length() - maxBits);

		String binary_companyName = toBinary(cName);
		if (binary_companyName.length() > maxBits) {
			binary_companyName = binary_companyName.substring(binary_companyName.length() - maxBits);
		} else {
			int i = 0;
			// A short name is padded with alternating 0 and 1 until it is longer than maxBits, so
			// it ends at 97 bits and binaryAdd reads only the first 96. For example, a 90-bit name
			// gets 0101010 appended, and its final 0 is not read.
			while(binary_companyName.length() <= maxBits) {
				binary_companyName = new StringBuffer().append(binary_companyName).append(String.valueOf(i % 2)).toString();
				i++;
			}
		}

		String binary_genesisEnglish = toBinary(genesisEnglish);
		binary_genesisEnglish = binary_genesisEnglish.substring(binary_genesisEnglish.length() - maxBits);

		String binary_englishName = toBinary(eName);
		if (binary_englishName.length() > maxBits) {
			binary_englishName = binary_englishName.substring(binary_englishName.length() - maxBits);
		} else {
			int i = 0;
			while(binary_englishName.length() <= maxBits) {
				binary_englishName = new StringBuffer().append(binary_englishName).append(String.valueOf(i % 2)).toString();
				i++;
			}
		}

		String binary_genesisID = toBinary(genesisID);

		// The ID's eight digit characters give six bits each (character codes 48 to 57), so the
		// doubled string is 96 bits.
		binary_genesisID = new StringBuffer().append(binary_genesisID+binary_genesisID).toString();

		String binary_companyID = toBinary(uid);
		// A uid of eight digit characters also yields 96 bits. A shorter bit string makes
		// binaryAdd throw StringIndexOutOfBoundsException, and bits past the first 96 are not
		// read.
		binary_companyID = new StringBuffer().append(binary_companyID+binary_companyID).toString();

		// Each sum drops its top carry, so the result is the total of the six strings modulo 2^96.
		binary_result= binaryAdd(binary_genesisName, binary_companyName);

		binary_result= binaryAdd(binary_result, binary_genesisEnglish);

		binary_result= binaryAdd(binary_result, binary_englishName);

		binary_result= binaryAdd(binary_result, binary_genesisID);

		binary_result= binaryAdd(binary_result, binary_companyID);

		return binary_result;
	}
	
	
	
	/**
	* 檢查註冊碼是否與公司名稱相同
	* @param regCode 註冊碼
	* @param cName 中文公司名稱
 	* @param eName 英文公司名稱
 	* @param uid 統一編號
 	* @return true:註冊碼正確, false:註冊碼錯誤
	*/
	public static boolean checkRegistration(String regCode, String cName, String eName, String uid) {
		boolean checked = false;
		String newCode = regCode;
		String oldCode = generateCode(cName, eName, uid);
		// Compares only the last six hex digits; a regCode shorter than six characters throws
		// StringIndexOutOfBoundsException.
		String newc = newCode.substring(newCode.length() - 6, newCode.length());
		String oldc = oldCode.substring(oldCode.length() - 6, oldCode.length());
		// A missing key yields "" and split then returns one empty entry, so it counts as one
		// locale.
		String[] locales = locales("locale.codes").split(";");
		String comps = "";
		for (int i = 0; i < 16; i++) 		// 每個語系佔一個位元, 最多16個語系
			comps = new StringBuffer().append(comps).append((i<locales.length) ? "1" : "0").toString();
		// comps has a 1 for each configured locale counting from the left; for example, three
		// codes give 1110000000000000 = 57344. The code passes when its last group exceeds the
		// base by at most that value.
		int diff = Integer.valueOf(newc, 16).intValue() - Integer.valueOf(oldc, 16).intValue();
		if (diff <= Integer.valueOf(comps, 2).intValue())
			checked = true;
		
		return checked;
	}
	
	/**
	 * 檢查註冊碼是否與公司名稱相同
	 * @param context Webapp的context
	 * @param regCode 註冊碼
	 * @param cName 中文公司名稱
	 * @param eName 英文公司名稱
	 * @param uid 統一編號
	 * @return true:初始化成功, false:初始化失敗
	 */
	
	public static boolean checkRegistration(String context, String regCode, String cName, String eName, String uid) {
		boolean checked = false;
		String newCode = regCode;
		String oldCode = generateCode(cName, eName, uid);
		// Takes the text after the last dash, which for a generated code is the final six-digit
		// group.
		String newc = newCode.substring(newCode.lastIndexOf("-") + 1);
		String oldc = oldCode.substring(oldCode.lastIndexOf("-") + 1);
		String[] codes = locales("locale.codes").split(";");
		String[] names = locales("locale.names").split(";");
		
		String orglocales = "";
		int maxlocales = 16;		// 每個語系佔一個位元, 最多16個語系
		for (int i = 0; i < maxlocales; i++) {
			orglocales = new StringBuffer().append(orglocales).append((i<codes.length) ? "1" : "0").toString();
		}
		
		int diff = Integer.valueOf(newc, 16).intValue() - Integer.valueOf(oldc, 16).intValue();
		// The difference is read as a 16-bit mask, left-padded with zeros, where position i from
		// the left selects codes[i] and names[i]. For example, with three codes, diff 0xA000 gives
		// 1010000000000000 and selects the first and third.
		String setlocales = Integer.toBinaryString(diff);
		for (int i = setlocales.length(); i < 16; i++)
			setlocales = new StringBuffer().append("0").append(setlocales).toString();
		
		String langset = "";
		String descset = "";
		// Only codes drives the loop, so names needs at least as many entries as codes.
		for (int i = 0; i < codes.length; i++) {
			if (setlocales.substring(i,i+1).equals("1")) {
				langset = new StringBuffer().append(langset).append(codes[i]).append(";").toString();
				descset = new StringBuffer().append(descset).append(names[i]).append(";").toString();
			}
		}
	
		// Removes the trailing ";" left by the loop; with no locale selected, both strings stay
		// empty.
		if (!langset.equals("")) {
			langset = langset.substring(0, langset.length() - 1);
			descset = descset.substring(0, descset.length() - 1);
		}
		// Same threshold test as the four-argument check, with the mask built from codes.
		if (diff <= Integer.valueOf(orglocales, 2).intValue()) {
			String relpath = "/WEB-INF/initfile/RegisterInfo";
			String tempfile = new StringBuffer().append(context).append(relpath).toString();
			String javafile = new StringBuffer().append(context).append(relpath).append(".java").toString();
			
			try {
				BufferedReader br = new BufferedReader(new FileReader(tempfile));
				BufferedWriter bw = new BufferedWriter(new FileWriter(javafile));
				
				String line = "";
				while ((line = br.readLine()) != null) {
					// The company values go through toJavaLiteral, so quotes and backslashes stay
					// valid inside the generated source and replaceAll inserts them literally.
					line = line.replaceAll("#CNAME#", toJavaLiteral(cName));
					line = line.replaceAll("#ENAME#", toJavaLiteral(eName));
					line = line.replaceAll("#UID#", toJavaLiteral(uid));
					line = line.replaceAll("#LANGSET#", langset);
					line = line.replaceAll("#DESCSET#", descset);
					line = line.replaceAll("#REGISTERED#", "true");
					bw.write(line);
					bw.newLine();
				}
				
				bw.flush();
				bw.close();
				br.close();
			}catch (Exception e){
				e.printStackTrace();
			}
			
			String[] args={"-d", new StringBuffer().append(context).append("/WEB-INF/classes").toString(), javafile};
			// checked becomes true after this call whatever the compile step returns.
			Main.compile(args);
			File ofile = new File(javafile);
			ofile.delete();
			checked = true;
		}
		
		return checked;
	}


	/**
	 * 將字串轉成Java字串常值內容並作為取代字串
	 * @param str 要轉換的字串
	 * @return 轉換後的字串
	 */
	private static String toJavaLiteral(String str) {
		// Backslash and both quote kinds are escaped, newline and carriage return become \n and
		// \r, and other control characters become three-digit octal escapes, e.g. 0x01 as \001 and
		// 0x1F as \037.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '\\' || c == '"' || c == '\'')
				sb.append('\\').append(c);
			else if (c == '\n')
				sb.append("\\n");
			else if (c == '\r')
				sb.append("\\r");
			else if (c < 0x20)
				sb.append('\\').append(c < 8 ? "00" : "0").append(Integer.toOctalString(c));
			else
				sb.append(c);
		}
		// quoteReplacement escapes $ and \ again so that replaceAll inserts the text literally.
		// For example, a\b becomes a\\b after escaping and stays a\\b in the output line.
		return Matcher.quoteReplacement(sb.toString());
	}

	/**
	 * 將字串轉成二進位
	 * @param str 要轉換的字串
	 * @return 二進位
	 */
	private static String toBinary(String str) {
		String result = "";
		for (int i = 0; i < str.length(); i++) {
			// Each character code is written without leading zeros, so widths vary; for example,
			// "A" (65) gives 1000001, seven bits, while "0" (48) gives six.
			result = new StringBuffer().append(result).append(Integer.toBinaryString((int) str.charAt(i))).toString();
		}
			
		return result;
	}
	
	/**
	 * 將四個位元(Bit)轉成十六進位
	 * @param str 四個位元
	 * @return 十六進位
	 */
	private static String toHex(String str) {
		String result = "";
		int hex = 0;
		
		try {
			// Expects four '0'/'1' characters, most significant first; for example, "1011" gives
			// 11 and "B". A shorter string makes charAt throw, which is printed and yields "".
			hex +=  (int) (str.charAt(3)-'0') * 1;
			hex +=  (int) (str.charAt(2)-'0') * 2;
			hex +=  (int) (str.charAt(1)-'0') * 4;
			hex +=  (int) (str.charAt(0)-'0') * 8;
			
			if (hex < 10)
				result = String.valueOf(hex);
			else if (hex == 10)
				result = "A";
			else if (hex == 11)
				result = "B";
			else if (hex == 12)
				result = "C";
			else if (hex == 13)
				result = "D";
			else if (hex == 14)
				result = "E";
			else if (hex == 15)
				result = "F";
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 把兩個二進位字串進行相加
	 * @param str1 二進位字串
	 * @param str2 二進位字串
	 * @return 兩個二進位字串的相加結果
	 */
	private static String binaryAdd(String str1, String str2) {
		int carry = 0;
		String result = "";
		// Adds right to left over str1's length, reading str2 at the same indices, so str2 must be
		// at least as long and any extra characters at its end are ignored. The final carry is
		// dropped; for example, 11 + 01 gives 00.
		for (int i = str1.length() - 1; i >= 0; i--) {
			int bit = (int)(str1.charAt(i) - '0') + (int) (str2.charAt(i) - '0') + carry;
			result=new StringBuffer().append(String.valueOf(bit % 2)).append(result).toString();
			
			if (bit >= 2) carry = 1;
			else carry = 0;
		}
			
		return result;
	}
	
	/**
	 * 把字串分割
	 * @param str 要分割的字串
	 * @param num 每幾個字元， 加分割號
	 * @return 已分割過的字串
	 */
	private static String splitString(String str, int num) {
		String result = "";
		
		for (int i = 0; i < str.length(); i++) {
			result = new StringBuffer().append(result).append(str.substring(i, i + 1)).toString();
			// A dash follows every num characters, and the final substring cuts the last
			// character, which is that trailing dash when the length is a multiple of num; for
			// example, ABCDEFGHIJKL with 6 gives ABCDEF-GHIJKL.
			if ((i + 1) % num == 0) 
				result = new StringBuffer().append(result).append("-").toString();
		}
		
		return result.substring(0, result.length() -1);
	}
}
