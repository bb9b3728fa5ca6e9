package lanvovex;

/**
 * Each constant names one game phase. Steps with a known role carry a comment.
 */
public enum GameStep {
	
	LOADRES,			//读取各种资源
	INITCARDS,			//初始化所有牌
	WASHCADS,			//洗牌
	ELIMINATE,
	DEALCARDS,			//发牌
	SORTOUT,
	PLAY,				//进行游戏
	ACCOUNTS,
	CLEARCARDS,			//清理牌
	PAUSE,
	MENU,
	NO;
}
