/*
 * Keeps remembered login accounts in the SQLite table userlogin, passing usernames and passwords
 * through Des3.encode before storing and Des3.decode after reading. One lazily created instance
 * wraps a DBHelper built on the application context, and each method opens the database, runs one
 * statement and closes it again. saveUser deletes any row for the name before inserting, so the
 * newest save is the last row, which getAllUsers reads first and getLastUser reads alone. Stored
 * passwords carry a leading "@" that readers strip before decoding. Errors are printed and
 * swallowed, so callers get empty or default results.
 */
package com.game.sdk.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.game.sdk.db.DBHelper;
import com.game.sdk.domain.UserInfo;
import com.liang530.security.des3.Des3;

import java.util.ArrayList;
import java.util.List;

public class UserLoginInfodao {
	private String seed="huoshu";
	private static UserLoginInfodao instance;
	private DBHelper dbHelper=null;
	private UserLoginInfodao(Context context){
		dbHelper=new DBHelper(context.getApplicationContext(), null, 2);
	}
	
	
	
	/**
	 * The first call creates the instance. Later calls ignore their context and return that same
	 * instance.
	 */
	public static UserLoginInfodao getInstance(Context context){
		if(instance==null)
		{
			instance=new UserLoginInfodao(context);
		}
		return instance;
	}
	//获取所有用户，最后保存的排在最前
	public List<UserInfo> getAllUsers(){
		List<UserInfo> users=new ArrayList<UserInfo>();
		SQLiteDatabase sd=null;
		try{
			sd=dbHelper.getReadableDatabase();
			if(sd.isOpen()){
				Cursor c=sd.rawQuery("select * from userlogin",null);
				users=new ArrayList<UserInfo>();
				try{
					// The last row is read first. The loop below then walks backwards, so rows
					// inserted as A, B, C come back as C, B, A, provided the unordered select
					// returns them in insert order.
					if(c.moveToLast()){
						UserInfo uinfo=new UserInfo();
						String username=c.getString(c.getColumnIndex("username"));
						String password=c.getString(c.getColumnIndex("password"));
						uinfo.username=username;
						uinfo.password=password;
						//去掉保存时添加的"@"标识
						uinfo.password=uinfo.password.substring(1, uinfo.password.length());
						uinfo.username=Des3.decode(uinfo.username);
						uinfo.password=Des3.decode(uinfo.password);
						users.add(uinfo);
					}
				}catch (Exception e){
				}
				// A row that fails to decode is skipped, and the walk continues with the earlier
				// rows.
				while(c.moveToPrevious()){
					try{
						UserInfo uinfo=new UserInfo();
						String username=c.getString(c.getColumnIndex("username"));
						String password=c.getString(c.getColumnIndex("password"));
						uinfo.username=username;
						uinfo.password=password;
						uinfo.password=uinfo.password.substring(1, uinfo.password.length());
						uinfo.username=Des3.decode(uinfo.username);
						uinfo.password=Des3.decode(uinfo.password);
						users.add(uinfo);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				c.close();
			}
			sd.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		// On any failure this is still a list, possibly empty, and never null.
		return users;
		
	}
	
	//保存用户并在密码前面添加一个标识
	public void saveUser(String username,String password){
		// A null or empty username writes nothing.
		if(TextUtils.isEmpty(username))return;
		try {
			// Removing the old row first keeps one row per saved name and makes the fresh insert
			// the last row.
			this.deleteUser(username);
			username=Des3.encode(username.trim());
			password=Des3.encode(password);
			SQLiteDatabase sd=dbHelper.getWritableDatabase();
			if(sd.isOpen()){
				sd.execSQL("insert into userlogin(username,password) values(?,?)", new Object[]{username,"@"+password});
	
			}
			sd.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	/*
	 * 查询用户是否已经存在数据库*/
	public boolean hasUser(String username){
		boolean hasuser=false;
		try {
			// The match is made on the encoded form, so it finds a row only when encoding the
			// given name yields the stored text.
			String u=Des3.encode(username);
			SQLiteDatabase sd=dbHelper.getReadableDatabase();
			if(sd.isOpen()){
				Cursor c=sd.rawQuery("select * from userlogin where username=?", new String[]{u});
				if(c.moveToNext()){
					hasuser=true;
				}
				c.close();
			}
			sd.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasuser;
	}
	
	
	public void deleteUser(String username){
		try {
			String u=Des3.encode(username);
			SQLiteDatabase sd=dbHelper.getWritableDatabase();
			if(sd.isOpen()){
				sd.execSQL("delete from userlogin where username=?", new String[]{u});
			}
			sd.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	/*
	 * 获取最后一个用户数据
	 * @return UserInfo
	 * */
	public UserInfo getLastUser(){
		// If the table is empty or reading fails, this UserInfo is returned with its fields unset
		// rather than null.
		UserInfo user=new UserInfo();
		try {
			SQLiteDatabase sd=dbHelper.getReadableDatabase();
			if(sd.isOpen()){
				Cursor c=sd.rawQuery("select * from  userlogin", null);
				try{
					if(c.moveToLast()){
						String username=c.getString(c.getColumnIndex("username"));
						String password=c.getString(c.getColumnIndex("password"));
						user.username=username;
					  user.password=password;
					  user.password=user.password.substring(1, user.password.length());
					  user.username=Des3.decode(user.username);
					  user.password=Des3.decode(user.password);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				c.close();
			}
			sd.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}
	
	public Cursor queryUsers(String[] columns,String selection, String[] selectionArgs, String orderBy){
		Cursor c=null;
		try {
			
			SQLiteDatabase sd=dbHelper.getReadableDatabase();
			if(sd.isOpen()){
				// The limit "1" caps the cursor at one row. The database is left open, and the
				// caller must close the cursor, which is null if the query failed.
				c=sd.query("userlogin", columns, selection, selectionArgs, null, null, orderBy, "1");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return c;
	}
	
}
