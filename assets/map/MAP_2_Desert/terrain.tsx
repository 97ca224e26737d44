<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.2" name="terrain" tilewidth="54" tileheight="54" tilecount="2" columns="2">
 <image source="../../scene/sceneDesert/forestTiled.png" width="108" height="54"/>
</tileset>
