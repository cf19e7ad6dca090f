package com.solmetro.taste;

import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.FileStorage;

import java.io.File;
import java.util.List;

/**
 * 删除历史记录后，在后台删除已不在历史中的用户的缓存语音文件（DDPInfoActivity 写入的
 * "ddp_voice_name" + 用户ID）。
 */
class DDPInfoHistoryDeleteThread extends Thread {
	final DDPInfoHistoryButtonListener listener;

	DDPInfoHistoryDeleteThread(DDPInfoHistoryButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		File[] files = new File(FileStorage.getVoiceDir()).listFiles();
		if (files == null) {
			return;
		}
		List remaining = listener.activity.historyStore.getAll();
		for (File file : files) {
			String name = file.getName();
			if (!name.startsWith("ddp_voice_name")) {
				continue;
			}
			boolean kept = false;
			for (DdpRecord record : (List<DdpRecord>) remaining) {
				if (name.equals("ddp_voice_name" + record.userId)) {
					kept = true;
					break;
				}
			}
			if (!kept) {
				file.delete();
			}
		}
	}
}
