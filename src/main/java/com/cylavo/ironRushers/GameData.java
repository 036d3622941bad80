/*
 * Holds the saved progress record: a 99-slot gameInfo list, the best score, coins and distance for
 * sets C1 to C3, and three page flags, all zero when new. MainActivity loads and saves it through
 * SettingsStorage.
 */
package com.cylavo.ironRushers;

import java.io.Serializable;
import java.util.LinkedList;

public class GameData implements Serializable{


	public LinkedList gameInfo;

	public int C1BestScore;
	public int C1BestCoins;
	public int C1BestDistance;

	public int C2BestScore;
	public int C2BestCoins;
	public int C2BestDistance;

	public int C3BestScore;
	public int C3BestCoins;
	public int C3BestDistance;
	
	public int helpPane;
	public int controlChoose;
	public int ratePane;


	public GameData(){
		gameInfo = new LinkedList();
		// Boxed zeros fill indices 0 to 98, so get(i) works in that range on fresh data.
		for(int i=0;i<99;++i){
			gameInfo.add(0);
		}




		/**高分*/
		C1BestScore = 0;//得分
		C1BestCoins = 0;//金币
		C1BestDistance = 0;//距离

		C2BestScore = 0;//得分
		C2BestCoins = 0;//金币
		C2BestDistance = 0;//距离

		C3BestScore = 0;//得分
		C3BestCoins = 0;//金币
		C3BestDistance = 0;//距离

		helpPane = 0;//游戏指引页
		controlChoose = 0;//触屏模式指导页
		ratePane = 0;//评星指导页

	}

}
