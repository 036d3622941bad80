/*
 * Holds fixed tables of frame ids as package-wide static arrays; nothing in this class reads them,
 * so their order is whatever the indexing code expects. Several one-entry tables repeat the last
 * entry of a longer table above them: F repeats the end of D, M the end of E, Q the end of P, and
 * W the end of V.
 */
package com.cylavo.ironRushers;

class FrameTable {
	static final int[] frameSetA = { 299, 243, 245, 269, 232 };
	static final int[] frameSetB = { 276, 267, 291, 259, 240, 295, 266, 239,
			238, 223, 270, 298 };
	static final int[] frameSetC = { 418, 422, 452, 432, 435, 413, 438, 410,
			423, 448 };
	static final int[] frameSetD = { 426, 403, 417, 430, 441, 447, 436, 412,
			439, 402 };
	static final int[] frameSetE = { 431, 409, 445, 406, 429, 450, 421, 427,
			424, 451, 415, 444, 440, 405 };
	static final int[] frameSetF = { 402 };
	static final int[] frameSetG = { 449, 416 };
	static final int[] frameSetH = { 331, 313, 316, 312 };
	/**
	 * Equals frameSetC without its first two entries, 418 and 422.
	 */
	static final int[] frameSetI = { 452, 432, 435, 413, 438, 410, 423, 448 };
	static final int[] frameSetJ = { 348, 329, 344, 338, 347, 321, 326, 311,
			305, 330, 334, 341 };
	static final int[] frameSetK = { 337, 322, 319, 346 };
	static final int[] frameSetL = { 339, 343 };
	static final int[] frameSetM = { 405 };
	static final int[] frameSetN = { 446, 419, 446, 437, 414, 411, 420, 434 };
	static final int[] frameSetO = { 404 };
	static final int[] frameSetP = { 425, 407, 443, 433, 442, 408 };
	static final int[] frameSetQ = { 408 };
	/**
	 * The longest table, holding 43 ids.
	 */
	static final int[] frameSetR = { 365, 350, 310, 309, 314, 320, 336, 367,
			383, 397, 381, 394, 359, 369, 382, 366, 396, 379, 354, 393, 384,
			376, 386, 372, 387, 378, 391, 351, 399, 356, 390, 357, 398, 358,
			370, 388, 395, 380, 362, 377, 364, 401, 360 };
	static final int[] frameSetS = { 392, 361, 375, 374, 371, 352, 368 };
	static final int[] frameSetT = { 385, 373, 363, 353 };
	static final int[] frameSetU = { 342, 332, 307, 306, 328 };
	static final int[] frameSetV = { 315, 349, 324 };
	static final int[] frameSetW = { 324 };
}
