<%@ page contentType="text/html;charset=ISO-8859-1" %>
<html>
<head><title>Portal Empresas - Administraci&oacute;n</title></head>
<body>
<h1>Administraci&oacute;n del Portal Empresas</h1>
<ul>
    <li><a href="<%= request.getContextPath() %>/Noti?opcion=query&pagina=0">Noticias</a></li>
    <li><a href="<%= request.getContextPath() %>/Galeriavideos?opcion=query&pagina=0">Galer&iacute;a de videos</a></li>
    <li><a href="<%= request.getContextPath() %>/Eventos?opcion=query&pagina=0">Eventos</a></li>
    <li><a href="<%= request.getContextPath() %>/HistoriasExitoServlet?opcion=query&pagina=0">Historias de &eacute;xito</a></li>
    <li><a href="<%= request.getContextPath() %>/RadarEmpresarial?opcion=query&pagina=0">Radar empresarial</a></li>
    <li><a href="<%= request.getContextPath() %>/SintesisProduce?opcion=query&pagina=0">S&iacute;ntesis</a></li>
    <li><a href="<%= request.getContextPath() %>/Anuncios?opcion=query&pagina=0">Anuncios</a></li>
    <li><a href="<%= request.getContextPath() %>/EncuestaServlet?opcion=query&pagina=0">Encuestas</a></li>
</ul>
</body>
</html>
