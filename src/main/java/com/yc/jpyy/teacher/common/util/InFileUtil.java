package com.yc.jpyy.teacher.common.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class InFileUtil {
	/**
	  * 写入流
	  * 
	  * @param name  文件的名称
	  * @param content  文件的内容
	  * @param mode 创建文件模式(私有模式 Context.MODE_PRIVATE 追加模式 Context.MODE_APPEND)
	  * @throws FileNotFoundException
	  */
	 public static void writeLine(Context mContext,String name,String content,int mode)
	   throws FileNotFoundException
	 {
	  // MODE_PRIVATE truncates the file and MODE_APPEND writes after its existing content. Each
	  // call writes the content plus one line separator.
	  OutputStream out = mContext.openFileOutput(name, mode);
	  PrintWriter writer = new PrintWriter(out);
	  writer.println(content);
	  writer.close();
	 
	 }
	 /**
	  * 读取流
	  * @param name 文件的名称
	  * @return 文件的每行内容的集合
	  */
	public static List<String> readlines( Context mContext,String name)
	 {
	  BufferedReader br = null;
	  List<String> listJsonStr = null;
	try {
	  InputStream is = mContext.openFileInput(name);
	  if (is == null) {
	   return listJsonStr;
	  }
	  listJsonStr = new ArrayList<String>();
	  br = new BufferedReader(new InputStreamReader(is));
	  String buf = null;
	  while ((buf = br.readLine()) != null) {

		if (!buf.equals("")) {
			listJsonStr.add(buf);
		} 
	  }
	 
	  return listJsonStr;
	}catch (Exception ex) 
	 {
		 ex.printStackTrace();
		 }
		 finally
		 { 
			 if(br!=null)
		 {
		 try {
		 br.close();
		 } catch (IOException ex) {
		 ex.printStackTrace();
		 }
		 }
		 }

	return listJsonStr;
	 }
	 /**
	  * 删除流
	  * @param name 文件的名称
	  * @param num 文件要删除的行的索引
	  */
	 public static boolean deleteLine( Context mContext,String name,int num)
	 {
		boolean iDetLineResult = false;
		try {		
			List<String> listJsonStr = readlines(mContext, name);
			 listJsonStr.remove(num);
			 // 第一行覆盖原文件，其余行追加
			 int mode = Context.MODE_PRIVATE;
			 // The first write uses MODE_PRIVATE to truncate the file and the rest append. If the
			 // removed line was the only one, the loop does not run and the file is truncated
			 // to empty.
			 for (String var : listJsonStr) {
				writeLine(mContext, name, var, mode);
				mode = Context.MODE_APPEND;
			} 
			 if (listJsonStr.isEmpty()) {
				mContext.openFileOutput(name, Context.MODE_PRIVATE).close();
			 }
			 iDetLineResult = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return iDetLineResult;
	 }
	 
	 
	 /** 
	     * 删除该文件夹中的文件，及文件夹 
	     * @param file 路径 
	     */  
	    public static void deleteFile(File file) {  
	        if (file.exists()) {           
	            if (file.isFile()) {        
	                file.delete();        
	            } else if (file.isDirectory()) {  
	                //清空目录下所有的文件  
	                File files[] = file.listFiles(); // 声明目录下所有的文件 files[];  
	                for (int i = 0; i < files.length; i++) {  
	                    deleteFile(files[i]);  
	                }  
	            }  
	            file.delete();    
	        }   
	    }  
	
}
