-- The question database shipped in res/raw/data.zip (see README for how the zip is rebuilt).
CREATE TABLE chuzhongwuli (
    id INTEGER PRIMARY KEY,
    title TEXT, content TEXT,
    label1 TEXT, label2 TEXT, label3 TEXT, label4 TEXT, label5 TEXT,
    answer TEXT, explanation TEXT,
    favorite INTEGER DEFAULT 0
);
CREATE TABLE caches (cache_key TEXT, cache_value TEXT);

INSERT INTO chuzhongwuli (id, title, content, label1, label2, label3, label4, label5, answer, explanation) VALUES
(1, '惯性', '下列关于惯性的说法中，正确的是（ ）<br />A. 物体运动越快，惯性越大<br />B. 静止的物体没有惯性<br />C. 质量越大的物体惯性越大<br />D. 只有受力的物体才有惯性',
    '力学', '', '', '', '', 'C', '惯性只与质量有关，质量越大惯性越大，与物体的运动状态和是否受力无关。'),
(2, '', '一个重为 20 N 的木块静止在水平桌面上，桌面对木块的支持力是多少牛？它的方向如何？',
    '力学', '', '', '', '', '20 N，竖直向上', '木块静止，支持力与重力是一对平衡力，大小相等、方向相反。'),
(3, '凸透镜成像', '如图，蜡烛放在凸透镜的一倍焦距和二倍焦距之间，光屏上成的是什么像？<br /><img src="lens.png" />',
    '光学', '', '', '', '', '倒立、放大的实像', '当 f &lt; u &lt; 2f 时，凸透镜成倒立、放大的实像，投影仪就是利用这一原理。'),
(4, '光的反射', '入射光线与平面镜的夹角为 30°，反射角是多少度？',
    '光学', '', '', '', '', '60°', '入射角是入射光线与法线的夹角，为 90° − 30° = 60°，反射角等于入射角。');
